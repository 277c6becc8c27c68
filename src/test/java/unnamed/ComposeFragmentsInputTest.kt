/*
 * These tests cover pointer input. SegmentTracker counts repeated clicks and routes each count by
 * pointer type. A focusable node takes focus and consumes moves once a stylus passes the slop.
 * TextInputModifierNode either starts a text input session on its owner or hands it to an
 * interceptor. Events are queued into a PointerScope with send, and invoking a tracker then
 * consumes them. Positions are float pairs packed into a long.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ComposeFragmentsInputTest {
    /**
     * A second click counts only within 300 of the first. Touch and move slop are 8, and mouse
     * slop is 4.
     */
    private val config = GestureConfig(multiTapTimeout = 300, pressTimeout = 500, moveSlop = 8f, touchSlop = 8f, mouseSlop = 4f)

    /**
     * The bits of x go in the high 32 bits and those of y in the low 32. The mask stops a y with
     * its sign bit set from filling the high half.
     */
    private fun at(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /**
     * type selects the pointer kind. In these tests, 1 goes to the touch callback, 2 with button
     * flags goes to the mouse callback, and 3 is the stylus.
     */
    private fun press(id: Long, time: Long, x: Float, type: Int, pressed: Boolean = true) =
        PointerChange(id, time, at(x, 10f), pressed, type)

    @Test
    fun clicksCountWithinTimeoutAndSlopAndRouteByPointer() = runBlocking {
        val touches = mutableListOf<Int>()
        val mouse = mutableListOf<Int>()
        val source = PointSource(config)
        val scope = PointerScope(PointerInputNode(0L), config)
        val tracker = SegmentTracker(source, { _, count -> mouse += count }, { _, count -> touches += count })
        // The counts trace as follows. At t=0, x=10 gives 1. At 200, x=12 comes 200 after and 2
        // away, so the count is 2. At 600 the gap is 400, past the timeout, so the count is 1. At
        // 700 the gap is 100 but the press moved 28, past slop, so the count is 1.
        for ((time, x) in listOf(0L to 10f, 200L to 12f, 600L to 12f, 700L to 40f)) {
            scope.send(PointerEvent(listOf(press(1, time, x, 1))))
            tracker(scope)
        }
        assertEquals(listOf(1, 2, 1, 1), touches)

        // This press comes 100 after the touch at 700 and at the same x, so the count carries on
        // to 2. Because it is a mouse event, the 2 goes to the mouse callback and touches gains
        // nothing.
        scope.send(PointerEvent(listOf(press(2, 800, 40f, 2)), buttonFlags = 1))
        tracker(scope)
        assertEquals(listOf(2), mouse)
        assertEquals(4, touches.size)
    }

    @Test
    fun stylusPastSlopTakesFocusAndThePointerButAFingerDoesNot() = runBlocking {
        val host = ComposeHost()
        val target = FocusTarget().apply { kindSet = 0x400 }
        var exceeded = 0
        val node = FocusableInputNode().apply {
            kindSet = 0x400
            isAttached = true
            delegate = target
            onSlopExceeded = Runnable { exceeded++ }
        }
        target.node = node
        node.layoutNode = LayoutTreeNode().apply { owner = host; head = node }
        val scope = PointerScope(PointerInputNode((100L shl 32) or 100L), config)

        val finger = press(1, 0, 10f, 1)
        scope.send(PointerEvent(listOf(finger)))
        // A finger press with no movement never passes the slop, so the callback does not run.
        SegmentTracker(node)(scope)
        assertEquals(0, exceeded)

        // The stylus moves 2 (inside the slop of 8), then to 20 from its start (past the slop),
        // then to 30, then lifts. Only the two moves past the slop are consumed.
        val moves = listOf(press(5, 50, 12f, 3), press(5, 60, 30f, 3), press(5, 80, 40f, 3), press(5, 90, 40f, 3, pressed = false))
        scope.send(PointerEvent(listOf(press(5, 0, 10f, 3))))
        moves.forEach { scope.send(PointerEvent(listOf(it))) }
        SegmentTracker(node)(scope)
        // Passing the slop moves focus to the delegate target and runs onSlopExceeded once.
        assertSame(target, host.focusOwner.activeFocusTarget)
        assertEquals(1, exceeded)
        assertEquals(listOf(false, true, true, false), moves.map { it.isConsumed() })
    }

    @Test
    fun textInputSessionStartsOnTheOwnerOnlyForAnAttachedNodeWithoutRequester() = runBlocking {
        val host = ComposeHost()
        val node = TextInputModifierNode().apply {
            isAttached = true
            layoutNode = LayoutTreeNode().apply { owner = host; localValues = LocalValueMap() }
        }
        val started = CompletableDeferred<ComposeHost>()
        // The block receives the owner and waits until cancelled. Cancelling the job must leave
        // the owner with no inputSession.
        val session = launch { node.establishTextInputSession { started.complete(it); awaitCancellation() } }
        assertSame(host, started.await())
        session.cancelAndJoin()
        assertNull(host.inputSession)

        // Once a requester is present under textInputSessionKey, the session goes to the
        // interceptor: its counter rises by one and the block never runs.
        node.layoutNode.localValues[textInputSessionKey] = "parent requester"
        val intercepted = TextInputInterceptors.intercepted
        node.establishTextInputSession { error("started on the owner") }
        assertEquals(intercepted + 1, TextInputInterceptors.intercepted)

        // A detached node throws and leaves no session on the owner.
        node.isAttached = false
        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking { node.establishTextInputSession { error("started on the owner") } }
        }
        assertEquals("establishTextInputSession called from an unattached node", error.message)
        assertNull(host.inputSession)
    }
}
