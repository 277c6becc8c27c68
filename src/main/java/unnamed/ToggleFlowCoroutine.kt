package unnamed

import androidx.compose.runtime.withFrameNanos
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Provides [enabled] to the request's attributes under the toggle key. */
fun toggleFlagBlock(enabled: Boolean): suspend (HttpRequestBuilder) -> Unit = { request ->
    // Keys are equal by name and type: this is the key behind HttpRequestBuilder.expectSuccess.
    request.attributes.computeIfAbsent(AttributeKey<Boolean>("ExpectSuccessAttributeKey")) { enabled }
}

/** Waits for one frame after another for as long as the scope is active. */
val frameLoop: suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        // Suspends until the next frame, so the loop resumes once per frame. The context needs a
        // MonotonicFrameClock.
        withFrameNanos { }
    }
}

/**
 * prepareClient finishes before syncClient starts, and the lambda returns syncClient's result.
 */
val clientTask: suspend (SupabaseClient) -> Any? = { client ->
    prepareClient(client)
    syncClient(client, false)
}

/** Follows the session status for as long as the calling coroutine runs. */
val sessionWatcher: suspend CoroutineScope.() -> Unit = {
    SupabaseProvider.client().auth.sessionStatus.collect { }
}

/** Waits until the auth plugin has loaded any stored session. */
suspend fun prepareClient(client: SupabaseClient) = client.auth.awaitInitialization()

/** Fetches the signed-in user from the server, replacing the session's copy when [updateSession]. */
suspend fun syncClient(client: SupabaseClient, updateSession: Boolean): UserInfo =
    client.auth.retrieveUserForCurrentSession(updateSession)
