package com.dbarron.challenge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.Composer
import unnamed.Composition
import unnamed.CompositionLocals
import unnamed.PushRegistrar
import unnamed.SupabaseProvider

/**
 * The app's start: creates the app's classes (through [AppShell]), hands each intent's link to
 * InviteManager.handleDeepLink, opens the challenge a notification names, and shows the shell: the
 * Compose stand-in's recorded screen drawn as Android views, composed again after each click or
 * edit and whenever app state changes.
 */
class MainActivity : Activity() {
    private val scope = MainScope()
    private val handler = Handler(Looper.getMainLooper())
    lateinit var shell: AppShell
    lateinit var composition: Composition
    private lateinit var frame: ScrollView
    private lateinit var views: NodeViews
    private var writes: ObserverHandle? = null
    private var composing = false
    private var scheduled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SupabaseProvider.appContext = applicationContext
        PushRegistrar.appContext = applicationContext
        shell = AppShell(this, scope)
        frame = ScrollView(this)
        setContentView(frame)
        views = NodeViews(this) { show() }
        composition = Composition(scope) { c: Any?, _: Any? -> shell.content(c as Composer) }
            .provide(CompositionLocals.LocalContext, this)
            .provide(CompositionLocals.LocalView, frame)
        // Any state written outside a pass composes the screen again.
        writes = Snapshot.registerGlobalWriteObserver { if (!composing) schedule() }
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
        if (shell.userId.value != null) shell.signedIn()
        handle(intent)
        show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        shell.open(intent.getStringExtra("challenge_id"))
        shell.inviteManager.handleDeepLink(intent, { handler.post { shell.signedIn() } }, { })
    }

    @Deprecated("Activity results")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AppShell.PICK_PHOTO && resultCode == RESULT_OK) shell.photoPicked(data)
    }

    private fun schedule() {
        if (scheduled) return
        scheduled = true
        handler.post {
            scheduled = false
            show()
        }
    }

    /** Composes the shell and draws what it shows. */
    fun show() {
        composing = true
        try {
            composition.compose()
        } finally {
            composing = false
        }
        // The field being typed in keeps its focus and cursor in the new views: the cursor after the typed text, where a
        // replaced selection ends (its start is still the replaced text's until the editor moves the cursor on).
        val before = fields(frame)
        val typing = before.indexOfFirst { it.hasFocus() }
        frame.removeAllViews()
        frame.addView(views.render(composition.root))
        val field = fields(frame).getOrNull(typing)?.takeIf { it.hint == before[typing].hint } ?: return
        field.requestFocus()
        field.setSelection(minOf(before[typing].selectionEnd, field.length()))
    }

    private fun fields(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }

    override fun onDestroy() {
        writes?.dispose()
        composition.dispose()
        scope.cancel()
        super.onDestroy()
    }
}
