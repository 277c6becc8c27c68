package unnamed

import android.content.Context
import android.content.Intent
import java.net.URI
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

class InviteManager(context: Context) {

    val context = context.applicationContext
    val prefs = context.applicationContext.getSharedPreferences("pending_invite", Context.MODE_PRIVATE)
    val tokenState: MutableFlowState<String?> = FlowStates.create(prefs.getString("token", null))
    val tokenFlow: FlowState<String?> = CommonUtils.readOnly(tokenState)
    val authClient: BackendClient = BackendProvider.client()

    val errorState: MutableFlowState<String?> = FlowStates.create<String?>(null)

    fun getAccessToken(): String? = AuthAccess.auth(authClient).currentSession()?.tokens?.accessToken

    /**
     * Drops the stored background user and cancels both health work requests before the local
     * sign-out, so no scheduled sync outlives the session.
     */
    suspend fun clearHealthSyncState() {
        val prefs = context.getSharedPreferences("health_sync", Context.MODE_PRIVATE)
        prefs.edit()
            .remove("background_user")
            .apply()
        val workManager = WorkScheduler.getInstance(context)
        workManager.cancelUniqueWork("challenge-health-periodic")
        workManager.cancelUniqueWork("challenge-health-retry")
        // Sign-out goes ahead even if unregistering fails.
        runCatching { PushRegistrar.unregister() }
        (AuthAccess.auth(authClient) as DefaultAuth).signOut(SignOutScope.LOCAL)
    }

    suspend fun joinWithCode(code: String) {
        try {
            AuthService.signInWith(AuthAccess.auth(authClient), Step.REG_DOCUMENT, CodeConfig(code, 0))
        } catch (e: Throwable) {
            // Cancellation is rethrown untouched so a cancelled coroutine is not reported to the
            // user as a sign-in error.
            if (e is CancellationException) throw e
            throw IllegalStateException(signInErrorMessage(e), e)
        }
    }

    fun saveInviteCode(code: String): Boolean {
        val inviteCode = runCatching {
            var normalized = code.trim()
            if (normalized.contains("://")) {
                val uri = URI(normalized)

                // Links carrying user info, a port or a fragment are rejected outright; only the
                // exact shapes below are accepted.
                require(uri.userInfo == null)
                require(uri.port == -1)
                require(uri.fragment == null)

                normalized = if (uri.scheme.equals("https", ignoreCase = true)) {
                    require(uri.host.equals("deeplinks.example", ignoreCase = true))
                    require(uri.path in listOf("/invite", "/invite/"))

                    val query = checkNotNull(uri.rawQuery) { "Missing code" }
                    // The query must hold exactly one code parameter; any other or extra parameter
                    // fails the whole link.
                    require(query.startsWith("code="))
                    require('&' !in query)
                    URLDecoder.decode(query.removePrefix("code="), Charsets.UTF_8.name())
                } else {
                    require(
                        uri.scheme.equals("challengeapp", ignoreCase = true) &&
                            uri.host.equals("invite", ignoreCase = true)
                    )
                    require(uri.query == null)
                    // The custom-scheme path must be a single segment, "/<id>"; a trailing slash
                    // or deeper path fails.
                    require(uri.path.count { it == '/' } == 1)
                    uri.path.removePrefix("/")
                }
            }

            // The pattern enforces the 8-4-4-4-12 hex layout, and toString then gives the
            // lowercase form, so mixed-case input is stored identically.
            require(
                Pattern.compile(
                    "[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}"
                ).matcher(normalized).matches()
            )
            UUID.fromString(normalized).toString()
        }.getOrNull() ?: return false
        // Persisted before the flow update so the token survives a process restart.
        prefs.edit().putString("token", inviteCode).apply()
        tokenState.updateState(null, inviteCode)
        return true
    }

    fun clearToken() {
        prefs.edit().remove("token").apply()
        tokenState.setValue(null)
    }

    suspend fun joinPendingInvite() {
        try {
            AuthService.signInWith(AuthAccess.auth(authClient), ExternalProvider, IntrinsicLambda(18))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            throw IllegalStateException(signInErrorMessage(e), e)
        }
    }

    fun handleDeepLink(
        intent: Intent,
        onSuccess: ActionCallback,
        onError: LogListener,
    ) {
        val uri = intent.data ?: return
        val isInviteLink = uri.scheme == "challengeapp" &&
            uri.host == "invite"
        val isHttpsInviteLink = uri.scheme == "https" &&
            uri.host == "deeplinks.example"
        if (isInviteLink || isHttpsInviteLink) {
            // An invite-shaped link never falls through to login handling, even when it is
            // invalid.
            if (!saveInviteCode(uri.toString())) {
                errorState.updateState(null, "This invitation link is invalid.")
            }
            return
        }
        val isLoginCallback = uri.scheme == "challengeapp" && uri.host == "login-callback"
        if (!isLoginCallback) return

        val successHandler = CallbackAdapter(onSuccess, 1)
        val errorHandler = ManagerCallback(this, onError, 3)
        val auth = authClient
        val deepLinkUri = intent.data ?: return
        val deepLinkScheme = deepLinkUri.scheme ?: return
        val deepLinkHost = deepLinkUri.host ?: return
        // Only callbacks matching the configured scheme and host are processed; anything else is
        // dropped silently.
        if (deepLinkScheme != (AuthAccess.auth(auth) as DefaultAuth).config.scheme ||
            deepLinkHost != (AuthAccess.auth(auth) as DefaultAuth).config.host
        ) return

        // Branch 0 reads the session from the URI fragment; branch 1 takes the code query
        // parameter.
        when ((AuthAccess.auth(auth) as DefaultAuth).config.flowType.ordinal) {
            0 -> {
                val fragment = deepLinkUri.fragment
                if (fragment != null) {
                    val authClient = AuthAccess.auth(auth)
                    val sessionCallback = AuthHook(successHandler, 11)
                    val defaultAuth = authClient as DefaultAuth
                    val logger = defaultAuth.logger
                    val sink = logger.sink as LogSink
                    val tag = logger.tag as String
                    if (sink.isEnabled(LogLevel.DEBUG)) {
                        sink.log(LogLevel.DEBUG, tag, null, "Parsing fragment/hash $fragment")
                    }
                    val params = UriUtils.parseFragment(fragment)
                    val result: Any = if (AuthErrors.handled(authClient, ParamsCheck(params, 1))) {
                        FragmentErrorHandled
                    } else {
                        try {
                            FragmentSession(CommonUtils.parseSession(authClient, fragment))
                        } catch (e: IllegalArgumentException) {
                            val errorSink = logger.sink as LogSink
                            if (errorSink.isEnabled(LogLevel.DEBUG)) {
                                errorSink.log(LogLevel.DEBUG, tag, e, "Received invalid session fragment. Ignoring.")
                            }
                            FragmentInvalid
                        }
                    }
                    // A handled error or an invalid fragment reports null to the callback; only a
                    // parsed session is imported on the auth scope.
                    if (result !is FragmentSession) {
                        sessionCallback.invoke(null)
                    } else {
                        Coroutines.launch(
                            defaultAuth.authScope, null, null,
                            SessionImportBlock(authClient, result.session, sessionCallback, null, 8), 3
                        )
                    }
                }
            }
            1 -> {
                // Stops when error parameters in the link were already handled.
                if (AuthErrors.handled(AuthAccess.auth(auth), AuthHook(deepLinkUri, 12))) return
                val code = deepLinkUri.getQueryParameter("code") ?: return
                Coroutines.launch(
                    (AuthAccess.auth(auth) as DefaultAuth).authScope, null, null,
                    SuspendBlock(auth, code, successHandler, errorHandler, null, 0), 3
                )
            }
            else -> Logger.unexpected()
        }
    }

    companion object {
        @JvmStatic
        fun signInErrorMessage(e: Throwable): String {
            // Lowercased with the root locale so matching does not depend on the device language;
            // a null message becomes empty and gets the generic text.
            val message = (e.message ?: "").lowercase(Locale.ROOT)
            // Checked before the plain "rate limit" case because "email rate limit exceeded" also
            // contains "rate limit".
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
