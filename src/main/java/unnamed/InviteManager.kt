/*
 * Keeps a pending invite code and the sign-in state around one shared auth client. saveInviteCode
 * reduces a typed code or invite link to a canonical UUID string, stores it under "token" in
 * private preferences and pushes it into tokenState, so tokenFlow observers and later launches see
 * the same value. handleDeepLink sends an incoming intent either down that invite path or down the
 * login-callback path, which builds a session from the link and reports through the caller's
 * callbacks and errorState. signInErrorMessage turns failures into user-facing text, both for the
 * email and Google calls and for a failed code exchange.
 */
package unnamed

import android.content.Context
import android.content.Intent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.annotations.SupabaseInternal
import io.github.jan.supabase.auth.SignOutScope
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.parseSessionFromFragment
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.builtin.OTP
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.logging.LogLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.net.URI
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

class InviteManager(context: Context) {

    val context = context.applicationContext
    val prefs = context.applicationContext.getSharedPreferences("pending_invite", Context.MODE_PRIVATE)
    /**
     * Seeded from preferences at construction, so a code saved before the process ended is visible
     * at once; saveInviteCode and clearToken keep the flow and the stored value in step.
     */
    val tokenState: MutableStateFlow<String?> = MutableStateFlow(prefs.getString("token", null))
    val tokenFlow: StateFlow<String?> = tokenState.asStateFlow()
    val authClient: SupabaseClient = SupabaseProvider.client()

    /**
     * Holds the latest user-facing error text; handleDeepLink writes it for rejected invites and
     * failed code exchanges, and nothing here clears it.
     */
    val errorState: MutableStateFlow<String?> = MutableStateFlow<String?>(null)

    /**
     * Null when the auth client holds no current session.
     */
    fun getAccessToken(): String? = authClient.auth.currentSessionOrNull()?.accessToken

    /**
     * Clears background-sync state before ending the session: the stored background user and both
     * unique health works are removed first, then push unregistration runs, and the sign-out uses
     * local scope.
     */
    suspend fun signOut() {
        val healthSyncPrefs = context.getSharedPreferences("health_sync", Context.MODE_PRIVATE)
        healthSyncPrefs.edit()
            .remove("background_user")
            .apply()
        val workManager = WorkScheduler.getInstance(context)
        workManager.cancelUniqueWork("challenge-health-periodic")
        workManager.cancelUniqueWork("challenge-health-retry")
        // Sign-out goes ahead even if unregistering fails.
        runCatching { PushRegistrar.unregister() }
        authClient.auth.signOut(SignOutScope.LOCAL)
    }

    /**
     * Any failure except cancellation is rethrown as IllegalStateException carrying the mapped
     * message, with the original as its cause.
     */
    suspend fun signInWithEmail(email: String) {
        try {
            authClient.auth.signInWith(OTP) { this.email = email }
        } catch (e: Throwable) {
            // Cancellation must pass through unchanged so the calling coroutine is cancelled
            // instead of being shown an error.
            if (e is CancellationException) throw e
            throw IllegalStateException(signInErrorMessage(e), e)
        }
    }

    /**
     * Returns false and leaves the stored code untouched when the input is rejected; every failed
     * require or parse throws inside runCatching and becomes null.
     */
    fun saveInviteCode(code: String): Boolean {
        val inviteCode = runCatching {
            var normalized = code.trim()
            // Input containing a scheme separator is handled as a link; anything else must already
            // be the bare code.
            if (normalized.contains("://")) {
                val uri = URI(normalized)

                // Credentials, an explicit port or a fragment make the link unacceptable.
                require(uri.userInfo == null)
                require(uri.port == -1)
                require(uri.fragment == null)

                normalized = if (uri.scheme.equals("https", ignoreCase = true)) {
                    require(uri.host.equals("deeplinks.example", ignoreCase = true))
                    require(uri.path in listOf("/invite", "/invite/"))

                    // The query must be exactly one code parameter, e.g. "code=abc" goes on to
                    // decoding, while "code=abc&x=1" or "x=1&code=abc" fail.
                    val query = checkNotNull(uri.rawQuery) { "Missing code" }
                    require(query.startsWith("code="))
                    require('&' !in query)
                    URLDecoder.decode(query.removePrefix("code="), Charsets.UTF_8.name())
                } else {
                    // Any non-https link must use the custom scheme with host invite and carry the
                    // code as its single path segment, e.g. "/abc" passes but "/a/b" or an empty
                    // path fails.
                    require(
                        uri.scheme.equals("challengeapp", ignoreCase = true) &&
                            uri.host.equals("invite", ignoreCase = true)
                    )
                    require(uri.query == null)
                    require(uri.path.count { it == '/' } == 1)
                    uri.path.removePrefix("/")
                }
            }

            // Enforces the full 8-4-4-4-12 hex shape, which UUID.fromString alone does not, since
            // it also accepts shorter groups.
            require(
                Pattern.compile(
                    "[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}"
                ).matcher(normalized).matches()
            )
            // Round-tripping through UUID lowercases the hex, so codes that differ only in case
            // are stored identically.
            UUID.fromString(normalized).toString()
        }.getOrNull() ?: return false
        // apply writes in the background; tokenState is set straight after, so observers do not
        // wait for the disk write.
        prefs.edit().putString("token", inviteCode).apply()
        tokenState.value = inviteCode
        return true
    }

    /**
     * Removes the pending code from both preferences and the flow; with nothing stored it only
     * sets the flow to null.
     */
    fun clearToken() {
        prefs.edit().remove("token").apply()
        tokenState.value = null
    }

    /**
     * Maps failures the same way as the email sign-in.
     */
    suspend fun signInWithGoogle() {
        try {
            authClient.auth.signInWith(Google)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            throw IllegalStateException(signInErrorMessage(e), e)
        }
    }

    @OptIn(SupabaseInternal::class)
    fun handleDeepLink(
        intent: Intent,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // An intent without data is ignored and neither callback fires.
        val uri = intent.data ?: return
        val isInviteLink = uri.scheme == "challengeapp" &&
            uri.host == "invite"
        val isHttpsInviteLink = uri.scheme == "https" &&
            uri.host == "deeplinks.example"
        // Invite links never reach the auth logic and never call onSuccess or onError; a rejected
        // code only sets errorState, and the full URI string is rechecked by saveInviteCode.
        if (isInviteLink || isHttpsInviteLink) {
            if (!saveInviteCode(uri.toString())) {
                errorState.value = INVALID_INVITE
            }
            return
        }
        // Only the login callback proceeds; every other link is dropped without any callback.
        val isLoginCallback = uri.scheme == "challengeapp" && uri.host == "login-callback"
        if (!isLoginCallback) return

        val successHandler: (UserSession) -> Unit = { onSuccess() }
        // A failed exchange shows its sign-in message before the caller hears of it.
        val errorHandler: (Throwable) -> Unit = {
            errorState.value = signInErrorMessage(it)
            onError(it)
        }
        val auth = authClient
        val deepLinkUri = intent.data ?: return
        val deepLinkScheme = deepLinkUri.scheme ?: return
        val deepLinkHost = deepLinkUri.host ?: return
        // The link must also match the scheme and host configured on the auth client, otherwise
        // the method returns without calling either callback.
        if (deepLinkScheme != auth.auth.config.scheme ||
            deepLinkHost != auth.auth.config.host
        ) return

        // Branches on the auth client's flow setting: ordinal 0 reads tokens from the URI
        // fragment, ordinal 1 exchanges a query code, and any other ordinal throws.
        when (auth.auth.config.flowType.ordinal) {
            0 -> {
                val fragment = deepLinkUri.fragment
                if (fragment != null) {
                    val defaultAuth = auth.auth
                    // A null session is dropped, so a fragment without usable tokens calls neither
                    // onSuccess nor onError.
                    val sessionCallback: (UserSession?) -> Unit = { session -> session?.let(successHandler) }
                    val logger = defaultAuth.logger
                    val sink = logger.processor
                    val tag = logger.tag
                    if (sink.isEnabled(LogLevel.DEBUG)) {
                        sink.processLog(LogLevel.DEBUG, tag, null, "Parsing fragment/hash $fragment")
                    }
                    val params = parseFragment(fragment)
                    // An error parameter in the fragment skips parsing and takes the null path, so
                    // it reports nothing either.
                    val result: Any? = if (hasErrorParameter { params[it] }) {
                        null
                    } else {
                        try {
                            defaultAuth.parseSessionFromFragment(fragment)
                        } catch (e: IllegalArgumentException) {
                            val errorSink = logger.processor
                            if (errorSink.isEnabled(LogLevel.DEBUG)) {
                                errorSink.processLog(LogLevel.DEBUG, tag, e, "Received invalid session fragment. Ignoring.")
                            }
                            null
                        }
                    }
                    if (result !is UserSession) {
                        sessionCallback.invoke(null)
                    } else {
                        // Fetching the user runs on the auth scope, so onSuccess fires later on
                        // that coroutine, after the session has been imported.
                        defaultAuth.authScope.launch {
                            // The fragment holds the tokens only; the user comes from the token.
                            val session = result.copy(user = defaultAuth.retrieveUser(result.accessToken))
                            defaultAuth.importSession(session)
                            sessionCallback(session)
                        }
                    }
                }
            }
            1 -> {
                // A callback whose query carries an error returns before any exchange, so neither
                // callback fires.
                if (hasErrorParameter { deepLinkUri.getQueryParameter(it) }) return
                val code = deepLinkUri.getQueryParameter("code") ?: return
                // The exchange is launched and handleDeepLink returns before it finishes;
                // onSuccess or onError is called later from the auth scope.
                auth.auth.authScope.launch {
                    try {
                        successHandler(auth.auth.exchangeCodeForSession(code))
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        errorHandler(e)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        const val INVALID_INVITE = "This invitation link is invalid."

        /** The key=value pairs of a URI fragment. */
        private fun parseFragment(fragment: String): Map<String, String> =
            fragment.split("&").mapNotNull { pair ->
                val parts = pair.split("=")
                // Pairs without '=' are dropped; with several '=', the value stops at the second
                // one, e.g. "a=b=c" yields a to b, and a later duplicate key overwrites an earlier
                // one.
                parts.getOrNull(1)?.let { parts[0] to it }
            }.toMap()

        /** True when the callback carries an auth error instead of a session. */
        private fun hasErrorParameter(parameter: (String) -> String?): Boolean =
            listOf("error", "error_code", "error_description").any { parameter(it) != null }

        /**
         * Matches substrings of the lowercased message, testing the email rate limit first so it
         * wins over the generic rate-limit text; e.g. "Email rate limit exceeded" gives the
         * too-many-emails text, "Rate limit reached" the too-many-attempts text, and a null
         * message the generic failure.
         */
        @JvmStatic
        fun signInErrorMessage(e: Throwable): String {
            val message = (e.message ?: "").lowercase(Locale.ROOT)
            if (!message.contains("over_email_send_rate_limit") && !message.contains("email rate limit exceeded")) {
                if (message.contains("email address not authorized")) {
                    return "This email address is not authorized by the current email provider. Try Google sign-in instead."
                }
                if (message.contains("rate limit")) {
                    return "Too many sign-in attempts. Please wait a moment and try again."
                }
                return "Sign-in failed. Please try again."
            }
            return "Too many sign-in emails were requested. Try again later or continue with Google."
        }
    }
}
