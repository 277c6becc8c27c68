package unnamed

// Stands in for Compose foundation's PressInteraction: a press at a position (an Offset's packed
// bits), then its release or its cancel.
sealed class PressInteraction {
    class Press(val position: Long) : PressInteraction()

    class Release(val press: Press) : PressInteraction()

    class Cancel(val press: Press) : PressInteraction()
}
