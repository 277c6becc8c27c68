package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** ResultsScreenLambda 10's effect: the magnifier position follows each new target position. */
class RecomposeLambda(private val target: State<Any?>, private val animatable: Animatable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { target.value }.collect { animatable.snapTo(it) }
    }
}

/** ResultsScreenLambda 10's position reader, handed to the platform magnifier. */
class ColorKeyLambda(private val position: State<Any?>) : () -> Any? {
    override fun invoke() = position.value
}

/** ResultsScreenLambda's pointer-input effect: on leaving, a press still held is cancelled. */
class ResetCallback(
    private val pressed: MutableState<PressInteraction.Press?>,
    private val source: MutableSharedFlow<PressInteraction>?,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope) = scope.onDispose {
        pressed.value?.let {
            source?.tryEmit(PressInteraction.Cancel(it))
            pressed.value = null
        }
    }
}

/**
 * ResultsScreenLambda's tap-and-press block: each press goes to the interaction source (a stale
 * one cancelled first), then its release, or its cancel when the up was consumed; a tap calls the
 * latest onTap with the up position.
 */
class ResponseHandler(
    private val scope: CoroutineScope,
    private val pressed: MutableState<PressInteraction.Press?>,
    private val source: MutableSharedFlow<PressInteraction>?,
    private val onTap: State<(Long) -> Unit>,
) : PointerInputEventHandler {
    override suspend fun invoke(pointer: PointerScope) {
        while (true) {
            val down = DownDetector.awaitDown(pointer, false, PassPhase.Main)
            scope.launch {
                pressed.value?.let { source?.emit(PressInteraction.Cancel(it)) }
                val press = PressInteraction.Press(down.position)
                source?.emit(press)
                pressed.value = press
            }
            var up = pointer.awaitEvent(PassPhase.Main)
            while (up.changes.any { it.pressed }) up = pointer.awaitEvent(PassPhase.Main)
            val tapped = up.changes.none { it.isConsumed() }
            scope.launch {
                pressed.value?.let {
                    source?.emit(if (tapped) PressInteraction.Release(it) else PressInteraction.Cancel(it))
                    pressed.value = null
                }
            }
            if (tapped) onTap.value(up.changes[0].position)
        }
    }
}
