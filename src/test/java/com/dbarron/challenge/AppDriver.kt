package com.dbarron.challenge

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SupabaseProvider
import unnamed.backend.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * The Android host's part: runs the backend stand-in, starts MainActivity under Robolectric pointed
 * at it, and works the screen the way a person does, through its Android views.
 */
class AppDriver(start: Intent? = null) : AutoCloseable {
    val backend = BackendStandIn()

    init {
        System.setProperty("challenge.backend.url", backend.start())
        System.setProperty("challenge.backend.key", backend.key)
        SupabaseProvider.reset()
        // The person allows notifications when the app asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    var controller = Robolectric.buildActivity(MainActivity::class.java, start).setup()
    val activity: MainActivity get() = controller.get()

    init {
        settle()
    }

    /** Lets the main thread and the network calls run until the screen stops changing. */
    fun settle() {
        var last = ""
        var stable = 0
        val deadline = System.currentTimeMillis() + 15_000
        while (stable < 12 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = screen().joinToString("\n") + backend.log.size
            stable = if (now == last) stable + 1 else 0
            last = now
            Thread.sleep(25)
        }
    }

    /** What the screen shows, a line a view: texts, [buttons], fields as label: value. */
    fun screen(): List<String> = lines(activity.window.decorView)

    private fun lines(view: View): List<String> = when (view) {
        is EditText -> listOf("${view.hint}: ${view.text}")
        is Button -> listOf("[${view.text}]" + if (view.isEnabled) "" else " (off)")
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { lines(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(type: Class<T>, view: View, match: (T) -> Boolean): T? = when {
        type.isInstance(view) && match(type.cast(view)) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(type, view.getChildAt(it), match) }
        else -> null
    }

    /** Waits, bounded, for what a step needs, letting the app run meanwhile. */
    private fun <T> await(missing: String, found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            found()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "$missing, on:\n${screen().joinToString("\n")}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    fun press(label: String) {
        await("No button \"$label\" that is on") {
            find(Button::class.java, activity.window.decorView) { it.text.toString() == label && it.isEnabled }
        }.performClick()
        settle()
    }

    /** Types as a keyboard does: the field takes the focus, then each character goes in at the focused field's cursor. */
    fun type(label: String, text: String) {
        val field = await("No field \"$label\"") { find(EditText::class.java, activity.window.decorView) { it.hint?.toString() == label } }
        field.requestFocus()
        field.selectAll()
        for (typed in text.map(Char::toString).ifEmpty { listOf("") }) {
            val focused = activity.window.decorView.findFocus() as? EditText ?: error("\"$label\" lost its focus")
            focused.text.replace(focused.selectionStart, focused.selectionEnd, typed)
            shadowOf(Looper.getMainLooper()).idle()
        }
        settle()
    }

    /** Fires the first reminder set, then taps the notification it posts while the app is closed: a fresh activity starts. */
    fun tapReminder() {
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms.firstOrNull() ?: error("No reminder is set")
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.last()
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup()
        settle()
    }

    /** Opens a link in the app, as Android does for a link the app's filters take. */
    fun open(link: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        settle()
    }

    private val opened = mutableSetOf<String>()

    /** Opens the sign-in link the backend "emails" to [email] next (one not opened before). */
    fun openEmail(email: String) = open(await("No email to $email") { backend.lastLink(email)?.takeIf(opened::add) })

    /** The browser's part of Google sign-in: the page the app opened answers with the app's link. */
    fun browse() {
        val page = await("No page was opened") { shadowOf(activity.application).nextStartedActivity?.data }
        val call = URL(page.toString()).openConnection() as HttpURLConnection
        call.instanceFollowRedirects = false
        open(call.getHeaderField("Location") ?: error("The page did not answer with a link"))
    }

    override fun close() {
        controller.pause().stop().destroy()
        backend.stop()
        listOf("challenge.backend.url", "challenge.backend.key").forEach(System::clearProperty)
        SupabaseProvider.reset()
        SupabaseProvider.appContext = null
    }
}
