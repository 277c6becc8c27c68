package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import unnamed.backend.BackendStandIn

/** A rule that runs the backend stand-in for one test, the app pointed at it, and signs users in. */
class Backend : ExternalResource() {
    val server = BackendStandIn()
    val context: Context get() = RuntimeEnvironment.getApplication()

    override fun before() {
        System.setProperty("challenge.backend.url", server.start())
        System.setProperty("challenge.backend.key", server.key)
        SupabaseProvider.reset()
    }

    override fun after() {
        server.stop()
        listOf("challenge.backend.url", "challenge.backend.key", "challenge.auth.flow").forEach(System::clearProperty)
        SupabaseProvider.reset()
        SupabaseProvider.appContext = null
        PushRegistrar.appContext = null
    }

    /** Email sign-in as a user does it: the link the server "emailed", opened in the app. Gives the user id. */
    fun signIn(email: String, manager: InviteManager = InviteManager(context)): String {
        runBlocking { manager.signInWithEmail(email) }
        open(manager, server.lastLink(email)!!)
        return ChallengeRepository().currentUserId()!!
    }

    /** Hands [link] to InviteManager.handleDeepLink and waits for its success (or throws its error). */
    fun open(manager: InviteManager, link: String) = runBlocking {
        val done = CompletableDeferred<Unit>()
        manager.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(link)), { done.complete(Unit) }, { done.completeExceptionally(it) })
        withTimeout(10_000) { done.await() }
    }
}
