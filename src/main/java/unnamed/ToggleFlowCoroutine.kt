package unnamed

import androidx.compose.runtime.withFrameNanos
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Provides [enabled] to the request's attributes under the toggle key. */
fun toggleFlagBlock(enabled: Boolean): suspend (RequestScope) -> Unit = { scope ->
    scope.attributes.provide(ToggleKeys.enabled) { enabled }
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
    UnnamedAppAPI.client().auth.sessionStatus.collect { }
}
