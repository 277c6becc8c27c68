/*
 * Runs one round of a pointer gesture inside a PointerScope, in one of two modes picked by the
 * constructor. Mode 0 counts repeated presses on the shared PointSource. It then sends the press
 * either to a mouse handler for precise input or to first-touch or repeat-touch handlers on the
 * listener. Mode 1 watches a press of an accepted pointer type until it moves past moveSlop within
 * the press timeout. It then focuses the node if needed, runs onSlopExceeded and consumes that
 * pointer until it lifts.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector

/**
 * Mode 0 uses only source, request and listener, and mode 1 uses only inputNode; the casts below
 * rely on that pairing.
 */
class SegmentTracker private constructor(
    private val mode: Int,
    private val source: PointSource?,
    private val request: PhaseRequest?,
    private val listener: PhaseListener?,
    private val inputNode: FocusableInputNode?,
) {
    constructor(
        source: PointSource,
        request: PhaseRequest,
        listener: PhaseListener?,
    ) : this(0, source, request, listener, null)

    constructor(inputNode: FocusableInputNode) : this(1, null, null, null, inputNode)

    suspend operator fun invoke(scope: PointerScope) {
        when (mode) {
            0 -> {
                val counter = source as PointSource
                val event = SelectionGestures.awaitPress(scope)

                val change = event.changes[0]
                // lastChange and count live on the source, so they carry across rounds. A press is
                // a repeat only if it comes within multiTapTimeout of the previous one and closer
                // than the slop for the previous pointer type.
                val previous = counter.lastChange
                val config = counter.config
                if (previous != null && (change.time - previous.time) < config.multiTapTimeout()) {
                    val slop = DistanceCalculator.slopFor(config, previous.pointerType)
                    val distance = AngleMath.distance(AngleMath.difference(previous.position, change.position))
                    // Example: previous press at time 100, this one at 250, timeout 300, distance
                    // under slop: count goes from 1 to 2. A farther or later press resets it to 1.
                    if (distance < slop) {
                        counter.count++
                    } else {
                        counter.count = 1
                    }
                } else {
                    counter.count = 1
                }
                // This is stored on every press, including presses that reset the count, so the
                // next press is compared with this one.
                counter.lastChange = change

                val precise = RouteValidator.isPrecise(event)
                // A precise event with any 0x21 button bit goes to the mouse handler only if none
                // of its changes is consumed yet. Otherwise it falls through and, being precise,
                // gets no handling this round.
                if (precise && (event.buttonFlags and 0x21) != 0) {
                    val noneConsumed = event.changes.none { it.isConsumed() }
                    if (noneConsumed) {
                        SelectionGestures.handleMouse(scope, request as PhaseRequest, counter, event)
                        return
                    }
                }
                // Without a listener, touch presses still update the count but trigger nothing.
                if (!precise) {
                    val touchListener = listener
                    if (touchListener != null) {
                        val count = counter.count
                        if (count == 1) {
                            SelectionGestures.handleFirstTouch(scope, touchListener, event)
                        } else {
                            SelectionGestures.handleRepeatTouch(scope, touchListener, event, count)
                        }
                    }
                }
            }
            else -> {
                val gestureNode = inputNode as FocusableInputNode
                val down = DownDetector.awaitDown(scope, true, PassPhase.Initial)
                val type = down.pointerType
                val downPosition = down.position
                // Only pointer types 3 and 4 start this gesture
                if (type != 3 && type != 4) {
                    return
                }
                // Both packed float coordinates of the press must lie inside the owner's packed size
                val xBits = (downPosition shr 32).toInt()
                val yBits = (downPosition and 0xffffffffL).toInt()
                val inBounds = Float.fromBits(xBits) >= 0.0f &&
                    Float.fromBits(xBits) < (scope.owner.size shr 32).toInt() &&
                    Float.fromBits(yBits) >= 0.0f &&
                    Float.fromBits(yBits) < (0xffffffffL and scope.owner.size).toInt()
                // An unfocused node pressed outside its bounds follows the rest of the gesture on
                // the Main pass; otherwise it reads the Initial pass.
                val pass = if (!gestureNode.focused && !inBounds) PassPhase.Main else PassPhase.Initial

                var event = scope.awaitEvent(pass)
                var moved: PointerChange?
                while (true) {
                    val match = event.changes.firstOrNull {
                        !it.isConsumed() && PointerIds.matches(it.id, down.id) && it.pressed
                    }
                    if (match == null || match.time - down.time >= scope.config().pressTimeout() || event.kind == 2) {
                        moved = null
                        break
                    }
                    if (AngleMath.distance(AngleMath.difference(match.position, down.position)) > scope.config().moveSlop()) {
                        moved = match
                        break
                    }
                    event = scope.awaitEvent(pass)
                }
                if (moved == null) {
                    return
                }

                // An already focused node skips the search; otherwise at most one requestFocus
                // call is made.
                if (!gestureNode.focused) {
                    // Request focus from the first focus target (kind bit 0x400) among the node
                    // and its delegates, else among its descendants
                    var current: ModifierElementNode? = gestureNode.node
                    var pending: MutableVector<ModifierElementNode>? = null
                    // current walks the node and, for a delegating node with the focus bit, its
                    // delegate chain. A single matching delegate replaces current directly. If
                    // several match, all of them are pushed on pending and taken back through
                    // popOrNull.
                    while (true) {
                        // Reached when neither the node nor its delegates held a FocusTarget. The
                        // search then goes depth-first through descendants and requires the node
                        // to be attached.
                        if (current == null) {
                            if (!gestureNode.node.isAttached) {
                                Errors.illegalState("visitChildren called on an unattached node")
                            }
                            val branches = MutableVector<ModifierElementNode>(16)
                            val head = gestureNode.node
                            val firstChild = head.child
                            if (firstChild == null) {
                                NodeUtils.pushChildren(branches, head)
                            } else {
                                branches.add(firstChild)
                            }
                            // branches works as a stack, so the last entry added is taken first.
                            // An entry whose aggregateChildKindSet lacks 0x400 is not walked; its
                            // children are pushed instead.
                            branchLoop@ while (true) {
                                var size = branches.size
                                if (size == 0) {
                                    break
                                }
                                size--
                                var entry: ModifierElementNode? = branches.removeAt(size)
                                if ((entry!!.aggregateChildKindSet and 0x400) == 0) {
                                    NodeUtils.pushChildren(branches, entry)
                                    continue
                                }
                                // Follows child links from the entry to the first one carrying
                                // 0x400 and resolves its delegates as the outer loop does. If none
                                // of them is a FocusTarget, the search moves to the next branch
                                // without pushing that entry's children.
                                chainLoop@ while (true) {
                                    if (entry == null) {
                                        continue@branchLoop
                                    }
                                    if ((entry.kindSet and 0x400) != 0) {
                                        var stack: MutableVector<ModifierElementNode>? = null
                                        while (entry != null) {
                                            if (entry is FocusTarget) {
                                                FocusTarget.requestFocus(entry)
                                                break@chainLoop
                                            }
                                            if ((entry.kindSet and 0x400) != 0 && entry is DelegatingNode) {
                                                var delegate = entry.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        if (++count == 1) {
                                                            entry = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = MutableVector<ModifierElementNode>(16)
                                                            }
                                                            if (entry != null) {
                                                                stack.add(entry)
                                                                entry = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            entry = NodeUtils.popOrNull(stack)
                                        }
                                        continue@branchLoop
                                    }
                                    entry = entry.child
                                }
                                // Reached only after requestFocus, and it ends both loops.
                                break
                            }
                            break
                        }
                        if (current is FocusTarget) {
                            FocusTarget.requestFocus(current)
                            break
                        }
                        if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    if (++count == 1) {
                                        current = delegate
                                    } else {
                                        if (pending == null) {
                                            pending = MutableVector<ModifierElementNode>(16)
                                        }
                                        if (current != null) {
                                            pending.add(current)
                                            current = null
                                        }
                                        pending.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = NodeUtils.popOrNull(pending)
                    }
                }
                // Runs whether or not a focus target was found; then the change that crossed the
                // slop is consumed.
                gestureNode.onSlopExceeded.run()
                moved.consume()

                // Every later change of the same pointer is consumed on the Initial pass until
                // none is both pressed and unconsumed, which ends the round.
                var rest = scope.awaitEvent(PassPhase.Initial)
                while (true) {
                    val match = rest.changes.firstOrNull {
                        !it.isConsumed() && PointerIds.matches(it.id, down.id) && it.pressed
                    } ?: break
                    match.consume()
                    rest = scope.awaitEvent(PassPhase.Initial)
                }
            }
        }
    }
}
