// Stand-ins for kotlinx.coroutines' stateIn pieces, private in the served library: the sharing
// configuration, the read-only state flow it gives, and the coroutine that shares the upstream.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.Continuation

/** Stands in for SharingConfig: the upstream flow and the context it is collected in. */
class ScopedFlow(@JvmField val flow: Any?, @JvmField val context: Any?, kind: Byte)

/** Stands in for ReadonlyStateFlow: the shared state, read only, and the job that fills it. */
class AsyncRunner(private val slot: MutableStateFlow<Any?>, @JvmField val job: Job?) : StateFlow<Any?> by slot

/** Stands in for the sharing coroutine: collects the upstream into the state while started says so. */
class LaunchAsyncBlock(
    private val started: SharingStarted,
    private val upstream: Flow<Any?>,
    private val shared: MutableStateFlow<Any?>,
    private val initialValue: Any?,
    completion: Continuation<*>?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        started.command(shared.subscriptionCount).distinctUntilChanged().collectLatest {
            when (it) {
                SharingCommand.START -> upstream.collect(shared)
                SharingCommand.STOP -> {}
                SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> shared.value = initialValue
            }
        }
    }
}
