package com.dbarron.challenge

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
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
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java, start).setup()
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

    fun press(label: String) {
        val button = find(Button::class.java, activity.window.decorView) { it.text.toString() == label }
            ?: error("No button \"$label\" on:\n${screen().joinToString("\n")}")
        check(button.isEnabled) { "\"$label\" is off" }
        button.performClick()
        settle()
    }

    fun type(label: String, text: String) {
        val field = find(EditText::class.java, activity.window.decorView) { it.hint?.toString() == label }
            ?: error("No field \"$label\" on:\n${screen().joinToString("\n")}")
        field.setText(text)
        settle()
    }

    /** Opens a link in the app, as Android does for a link the app's filters take. */
    fun open(link: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        settle()
    }

    /** Opens the newest sign-in link the backend "emailed" to [email]. */
    fun openEmail(email: String) = open(backend.lastLink(email) ?: error("No email to $email"))

    /** The browser's part of Google sign-in: the page the app opened answers with the app's link. */
    fun browse() {
        val page = shadowOf(activity.application).nextStartedActivity?.data ?: error("No page was opened")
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
