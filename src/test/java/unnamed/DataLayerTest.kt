/*
 * Robolectric tests cover data-layer helpers. They check invite-code parsing and storage in
 * InviteManager, sign-in error wording, avatar path extraction, and push-registration error text
 * and device id. They also check LoginCollector and ChallengeRepository calls that end before any
 * network request. SupabaseProvider.reset runs first in the tests that build objects using the
 * client.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun saveInviteCodeKeepsOnlyExactInviteShapes() {
        // Resets SupabaseProvider before the manager is built.
        SupabaseProvider.reset()
        val manager = InviteManager(context)
        val code = "3F2504E0-4F89-11D3-9A0C-0305E82C3301"
        // An https invite link whose only parameter is the code is accepted.
        assertTrue(manager.saveInviteCode("https://deeplinks.example/invite?code=$code"))
        // The saved code is lowercased both in the flow and in shared preferences.
        assertEquals(code.lowercase(), manager.tokenFlow.value)
        assertEquals(code.lowercase(), context.getSharedPreferences("pending_invite", 0).getString("token", null))

        // The custom-scheme form, with the code as the last path segment, is accepted too.
        assertTrue(manager.saveInviteCode("challengeapp://invite/${code.lowercase()}"))
        // An extra query parameter, a trailing slash or plain text fails the exact match and
        // returns false.
        for (bad in listOf("https://deeplinks.example/invite?code=$code&x=1", "challengeapp://invite/$code/", "hello")) {
            assertFalse(bad, manager.saveInviteCode(bad))
        }
        manager.clearToken()
        assertNull(manager.tokenFlow.value)
    }

    @Test
    fun signInErrorMessageNamesTheLimitHit() {
        fun message(text: String?) = InviteManager.signInErrorMessage(RuntimeException(text))
        // Email rate-limit text gets the email-specific message, and request rate-limit text gets
        // the wait message.
        assertEquals("Too many sign-in emails were requested. Try again later or continue with Google.",
            message("Email rate limit exceeded"))
        assertEquals("Too many sign-in attempts. Please wait a moment and try again.", message("Request rate limit reached"))
        // A null message gets the generic text.
        assertEquals("Sign-in failed. Please try again.", message(null))
    }

    @Test
    fun extractAvatarPathStaysInTheCallersFolder() {
        val base = "http://localhost/storage/v1/object/public/avatars/"
        // A public avatars URL in the caller's folder gives the path after the avatars prefix.
        assertEquals("u1/a.jpg", ProfileRepository.extractAvatarPath(base + "u1/a.jpg", "u1"))
        // Another user's folder, another host or a null URL each give null.
        assertNull(ProfileRepository.extractAvatarPath(base + "u2/a.jpg", "u1"))
        assertNull(ProfileRepository.extractAvatarPath("http://elsewhere/u1/a.jpg", "u1"))
        assertNull(ProfileRepository.extractAvatarPath(null, "u1"))
    }

    @Test
    fun describeErrorJoinsTheCauseChain() {
        // The messages along the cause chain are joined with an arrow.
        assertEquals("Request failed → timeout", PushRegistrar.describeError(IOException("Request failed", IOException("timeout"))))
        // When there is no message, the exception's simple class name is used instead.
        assertEquals("IllegalStateException", PushRegistrar.describeError(IllegalStateException()))
    }

    @Test
    fun androidDeviceIdFallsBackToThePackage() {
        // With no android_id set, the id is "android-" followed by the package name.
        Settings.Secure.putString(context.contentResolver, "android_id", null)
        assertEquals("android-com.dbarron.challenge", PushRegistrar.androidDeviceId(context))
        Settings.Secure.putString(context.contentResolver, "android_id", "abc123")
        assertEquals("abc123", PushRegistrar.androidDeviceId(context))
    }

    @Test
    fun loginCollectorHandsTheSessionsValueToItsCallback() = runBlocking {
        // Invoking the collector with a session passes the session's value to the callback and
        // returns the callback's result.
        assertEquals("got token", LoginCollector({ "got $it" }, SessionConfig(), false)(DefaultUserSession("token")))
    }

    @Test
    fun repositoryAnswersWithoutTheBackend() = runBlocking {
        SupabaseProvider.reset()
        val repository = ChallengeRepository()
        // No backend runs here, so any request would fail: a blank search sends none.
        assertEquals(emptyList<ChallengeItem>(), repository.searchProfiles("  @ "))
        val challenge = Challenge(
            id = "c1", title = "Steps", challengeType = "highest_total", metric = "steps",
            startsAt = "2026-01-01T00:00:00Z", status = "completed", creator = ChallengeItem("u1"),
        )
        // Submitting without a signed-in user fails before any request, with this message.
        val error = runCatching { repository.submitChallenge(challenge) }.exceptionOrNull()
        assertEquals("Sign in required", error?.message)
    }
}
