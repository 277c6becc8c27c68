/*
 * Exercises account flows against a backend server that the Backend rule starts for each test and
 * points the app at through system properties. Most tests sign in with backend.signIn, which
 * requests an email link, opens the link the server recorded through InviteManager.handleDeepLink,
 * and returns the new user id. server.lastLink, server.table and server.url then let the test
 * check what reached the server. The tests cover email, Google and implicit-flow sign-in, sign-out
 * cleanup, push device registration, and the profile, stats, avatar and account deletion in
 * ProfileRepository.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Sign-in, sign-out, the profile and push registration against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendAccountTest {
    /**
     * JUnit needs the annotation on the getter of a public property, hence the get: target; the
     * rule starts the server before each test and clears the properties and cached clients after.
     */
    @get:Rule val backend = Backend()
    private val context get() = backend.context
    private val server get() = backend.server
    /**
     * Lazy, so the repository is built inside the test body, after the rule has set the backend
     * properties and reset SupabaseProvider.
     */
    private val profiles by lazy { ProfileRepository() }
    /**
     * Redirects are turned off so a test can read a 302 and its Location header; the request is
     * sent only when responseCode is read, so callers can still add headers first.
     */
    private fun status(url: String) = (URL(url).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }

    @Test
    fun emailSignInTakesEachLinkOnceAndLimitsTheEmails() = runBlocking {
        val manager = InviteManager(context)
        backend.signIn("erin@example.com", manager)
        // Kept to prove that a link already used for a sign-in is refused a second time.
        val used = server.lastLink("erin@example.com")!!
        manager.signInWithEmail("erin@example.com")
        // Opening the spent link fails and leaves the manager's error message set.
        assertTrue(runCatching { backend.open(manager, used) }.isFailure)
        assertEquals("Sign-in failed. Please try again.", manager.errorState.value)
        // The newest link still works after that failure.
        backend.open(manager, server.lastLink("erin@example.com")!!)
        assertEquals("erin@example.com", manager.authClient.auth.currentUserOrNull()?.email)
        manager.signInWithEmail("erin@example.com")
        // Counting the first sign-in, this is the fourth email request for the address in this
        // test, and it is refused with the rate-limit message.
        val limited = runCatching { manager.signInWithEmail("erin@example.com") }.exceptionOrNull()
        assertEquals("Too many sign-in emails were requested. Try again later or continue with Google.", limited?.message)
    }

    @Test
    fun googleSignInComesBackThroughTheAuthorizeRedirect() = runBlocking {
        SupabaseProvider.appContext = context
        val manager = InviteManager(context)
        manager.signInWithGoogle()
        // supabase-kt saves the PKCE verifier on its own scope; a browser takes longer than that.
        withTimeout(5_000) { while (manager.authClient.auth.codeVerifierCache.loadCodeVerifier() == null) delay(10) }
        // The Google flow opens a browser on the backend's authorize URL; requesting that URL
        // directly returns a 302 whose Location is the app's callback link.
        val authorize = status(shadowOf(backend.context as android.app.Application).nextStartedActivity.data.toString())
        assertEquals(302, authorize.responseCode)
        // Opening the redirect as a deep link completes the PKCE exchange, using the verifier
        // awaited above.
        backend.open(manager, authorize.getHeaderField("Location"))
        assertEquals(server.googleEmail, manager.authClient.auth.currentUserOrNull()?.email)
    }

    @Test
    fun implicitLinksCarryTheSessionAndErrorCallbacksStop() {
        // Sets the flow property and resets the provider so the next client is built with it.
        System.setProperty("challenge.auth.flow", "IMPLICIT")
        SupabaseProvider.reset()
        val manager = InviteManager(context)
        val refused = Intent(Intent.ACTION_VIEW, Uri.parse("challengeapp://login-callback#error=access_denied&error_description=Denied"))
        // Both callbacks fail the test, so an error link must end quietly with neither success nor
        // error called.
        manager.handleDeepLink(refused, { fail() }, { fail() })
        assertNull(manager.getAccessToken())
        backend.signIn("frank@example.com", manager)
        // In the implicit flow the emailed link carries the session tokens in its fragment.
        assertTrue(server.lastLink("frank@example.com")!!.contains("#access_token="))
        assertEquals("frank@example.com", manager.authClient.auth.currentUserOrNull()?.email)
    }

    @Test
    fun signOutCancelsHealthWorkUnregistersPushAndEndsTheSession() = runBlocking {
        val manager = InviteManager(context)
        backend.signIn("gina@example.com", manager)
        // Kept so the test can check after sign-out that the server no longer accepts it.
        val token = manager.getAccessToken()!!
        PushRegistrar.appContext = context
        PushRegistrar.register(context, NotificationSettings())
        // Seeds the background health-sync user entry that sign-out must remove.
        context.getSharedPreferences("health_sync", 0).edit().putString("background_user", "gina").commit()
        manager.signOut()
        assertTrue(WorkScheduler.getInstance(context).cancelledWork.containsAll(listOf("challenge-health-periodic", "challenge-health-retry")))
        assertFalse(context.getSharedPreferences("health_sync", 0).contains("background_user"))
        assertEquals(emptyList<Any>(), server.table("push_devices"))
        assertNull(manager.getAccessToken())
        // The old bearer token is refused with 403 on the user endpoint, so the session ended on
        // the server as well as locally.
        assertEquals(403, status("${server.url}/auth/v1/user").apply { setRequestProperty("apikey", server.key); setRequestProperty("Authorization", "Bearer $token") }.responseCode)
    }

    @Test
    fun clientTaskFetchesTheSignedInUser() = runBlocking {
        // With no session the task fails with this message rather than returning null.
        assertEquals("No session found", runCatching { clientTask(SupabaseProvider.client()) }.exceptionOrNull()?.message)
        backend.signIn("lee@example.com")
        assertEquals("lee@example.com", (clientTask(SupabaseProvider.client()) as UserInfo).email)
    }

    @Test
    fun sessionWatcherFollowsTheSessionUntilCancelled() = runBlocking {
        // UNDISPATCHED runs the watcher up to its first suspension at once, so it is already
        // collecting before the sign-in.
        val watcher = launch(start = CoroutineStart.UNDISPATCHED) { sessionWatcher() }
        backend.signIn("max@example.com")
        // Gives the watcher a turn to see the new session; it must still be running afterwards
        // rather than finishing on the first change.
        yield()
        assertTrue(watcher.isActive)
        watcher.cancelAndJoin()
    }

    @Test
    fun pushRegistrationNeedsASessionAndKeepsTheDeviceRow() = runBlocking {
        PushRegistrar.appContext = context
        // Registering with no session throws instead of writing a row.
        val signedOut = runCatching { PushRegistrar.register(context, NotificationSettings()) }.exceptionOrNull()
        assertEquals("Sign in before registering this device for push notifications.", signedOut?.message)
        val me = backend.signIn("hal@example.com")
        // The result shows eight characters of an identifier, then an ellipsis, in parentheses.
        assertTrue(PushRegistrar.register(context, NotificationSettings(sound = false)).matches(Regex("Registered \\(.{8}…\\)")))
        val row = server.table("push_devices").single()
        // The row ties the signed-in user to this device's id and stores the sound setting passed
        // in.
        assertEquals(listOf(me, PushRegistrar.androidDeviceId(context), false), listOf(row["user_id"], row["device_id"], row["sound"]))
        PushRegistrar.unregister()
        assertEquals(emptyList<Any>(), server.table("push_devices"))
    }

    @Test
    fun profileIsOpenedOnFirstReadAndRenamed() = runBlocking {
        val me = backend.signIn("dana@example.com")
        // Signing in alone creates no profile row; the first fetch makes one named after the
        // email's local part.
        assertEquals(emptyList<Any>(), server.table("profiles"))
        assertEquals(ProfileDTO(me, "dana"), profiles.fetchProfile())
        assertEquals(ProfileDTO(me, "Dana S", "dana_s"), profiles.updateDisplayName("Dana S", "dana_s"))
    }

    @Test
    fun statsCountTheCallersResults() = runBlocking {
        val me = backend.signIn("ivy@example.com")
        // Two completed steps challenges share one format and one distance challenge uses another,
        // so the stats split into two groups.
        for ((id, format, metric) in listOf(Triple("c1", "highest_total", "steps"), Triple("c2", "highest_total", "steps"), Triple("c3", "first_to_goal", "distance"))) {
            server.table("challenges") += mutableMapOf<String, Any?>("id" to id, "creator_id" to me, "challenge_type" to format, "metric" to metric, "status" to "completed",
                "starts_at" to "2026-01-01T00:00:00Z", "ends_at" to "2026-01-02T00:00:00Z")
        }
        // Flags are winner, tie and verified: the first challenge is a verified win, the second a
        // tie, the third neither.
        for ((id, flags) in listOf("c1" to listOf(true, false, true), "c2" to listOf(false, true, false), "c3" to listOf(false, false, false))) {
            server.table("challenge_results") += mutableMapOf<String, Any?>("challenge_id" to id, "user_id" to me, "is_winner" to flags[0], "is_tie" to flags[1], "verified" to flags[2])
        }
        // Over all three there is one win, one tie, one challenge with neither and one verified.
        // The steps group has two challenges with a win, a tie and one verified; the distance
        // group has one challenge with neither flag. Format and metric keys come back as
        // title-case labels.
        assertEquals(Stats(3, 1, 1, 1, 1, listOf(GroupStats("Highest Total", "Steps", 2, 1, 0, 1, 1), GroupStats("First to Goal", "Distance", 1, 0, 1, 0, 0))),
            profiles.getChallengeStats())
    }

    @Test
    fun avatarIsStoredInTheCallersFolderReplacedAndRemoved() = runBlocking {
        val me = backend.signIn("jo@example.com")
        val first = profiles.uploadAvatar(byteArrayOf(1, 2, 3))!!.avatarUrl!!
        // A second upload replaces the first.
        val second = profiles.uploadAvatar(byteArrayOf(4, 5))!!.avatarUrl!!
        // Public URLs sit under a folder named by the caller's user id in the avatars bucket.
        assertTrue(second.startsWith("${server.url}/storage/v1/object/public/avatars/$me/"))
        assertArrayEquals(byteArrayOf(4, 5), URL(second).readBytes())
        // The replaced file is gone from storage.
        assertEquals(400, status(first).responseCode)
        // An empty photo and one a byte over 1 MiB are each rejected with their own message.
        for ((photo, message) in listOf(ByteArray(0) to "That photo could not be processed.", ByteArray(1_048_577) to "Profile photos must be 1 MB or smaller.")) {
            assertEquals(message, runCatching { profiles.uploadAvatar(photo) }.exceptionOrNull()?.message)
        }
        assertNull(profiles.removeAvatar()!!.avatarUrl)
        // Removing clears the URL and deletes the stored file.
        assertEquals(400, status(second).responseCode)
    }

    @Test
    fun deleteAccountRemovesTheProfileAvatarAndSession() = runBlocking {
        val me = backend.signIn("kim@example.com")
        val avatar = profiles.uploadAvatar(byteArrayOf(1))!!.avatarUrl!!
        profiles.deleteAccount()
        // Both the profile row and the auth user row are gone.
        assertTrue(server.table("profiles").none { it["id"] == me } && server.table("users").none { it["id"] == me })
        assertEquals(400, status(avatar).responseCode)
        // The session ends too, so the next profile read demands a sign-in.
        assertTrue(runCatching { profiles.fetchProfile() }.exceptionOrNull()!!.message!!.startsWith("Sign in required"))
    }
}
