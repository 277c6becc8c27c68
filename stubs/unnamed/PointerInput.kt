package unnamed

import kotlinx.coroutines.channels.Channel

// Stand-ins for Compose ui's pointer input (AwaitPointerEventScope, PointerEvent,
// PointerInputChange, ViewConfiguration) and the foundation gesture helpers SegmentTracker calls.
// Pointer types: 1 touch, 2 mouse, 3 stylus, 4 eraser.

enum class PassPhase { Initial, Main }

class PointerChange(
    val id: Long,
    val time: Long,
    val position: Long,
    val pressed: Boolean,
    val pointerType: Int,
) {
    private var consumed = false

    fun isConsumed() = consumed

    fun consume() {
        consumed = true
    }
}

class PointerEvent(val changes: List<PointerChange>, val buttonFlags: Int = 0, val kind: Int = 0)

class GestureConfig(
    private val multiTapTimeout: Long,
    private val pressTimeout: Long,
    private val moveSlop: Float,
    val touchSlop: Float,
    val mouseSlop: Float,
) {
    fun multiTapTimeout() = multiTapTimeout

    fun pressTimeout() = pressTimeout

    fun moveSlop() = moveSlop
}

// The node the scope belongs to, with its packed size (width high, height low 32 bits).
class PointerInputNode(val size: Long)

// Events sent to the scope are handed out in order, one per await.
class PointerScope(val owner: PointerInputNode, private val config: GestureConfig) {
    private val events = Channel<PointerEvent>(Channel.UNLIMITED)

    fun send(event: PointerEvent) {
        events.trySend(event)
    }

    suspend fun awaitEvent(pass: PassPhase): PointerEvent = events.receive()

    fun config() = config
}

object PointerIds {
    fun matches(a: Long, b: Long) = a == b
}

object DownDetector {
    // The first change of the next event whose changes are all pressed (and unconsumed if required).
    suspend fun awaitDown(scope: PointerScope, requireUnconsumed: Boolean, pass: PassPhase): PointerChange {
        while (true) {
            val event = scope.awaitEvent(pass)
            if (event.changes.all { it.pressed && !(requireUnconsumed && it.isConsumed()) }) {
                return event.changes[0]
            }
        }
    }
}

object RouteValidator {
    fun isPrecise(event: PointerEvent) = event.changes.all { it.pointerType == 2 }
}

object DistanceCalculator {
    fun slopFor(config: GestureConfig, pointerType: Int) = if (pointerType == 2) config.mouseSlop else config.touchSlop
}

// Counts presses for multi-click selection.
class PointSource(val config: GestureConfig) {
    var count = 0
    var lastChange: PointerChange? = null
}

// The mouse selection observer and the touch drag observer: told of each press and its click count.
fun interface PhaseRequest {
    fun onPress(position: Long, clickCount: Int)
}

fun interface PhaseListener {
    fun onPress(position: Long, clickCount: Int)
}

object SelectionGestures {
    suspend fun awaitPress(scope: PointerScope): PointerEvent {
        while (true) {
            val event = scope.awaitEvent(PassPhase.Main)
            if (event.changes.all { it.pressed }) {
                return event
            }
        }
    }

    fun handleMouse(scope: PointerScope, request: PhaseRequest, counter: PointSource, event: PointerEvent) {
        request.onPress(event.changes[0].position, counter.count)
    }

    fun handleFirstTouch(scope: PointerScope, listener: PhaseListener, event: PointerEvent) {
        listener.onPress(event.changes[0].position, 1)
    }

    fun handleRepeatTouch(scope: PointerScope, listener: PhaseListener, event: PointerEvent, count: Int) {
        listener.onPress(event.changes[0].position, count)
    }
}
