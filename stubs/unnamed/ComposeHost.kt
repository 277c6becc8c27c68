package unnamed

import androidx.compose.runtime.collection.MutableVector

// Stands in for Compose ui's AndroidComposeView, the owner of the layout tree: the updates queued
// for the end of applying changes, its focus owner, the layout bounds setting and the text input
// session it runs.
open class ComposeHost : ComposeOwner {
    @JvmField val pendingUpdates = MutableVector<Runnable>(16)
    var showLayoutBounds = false
    val focusOwner = FocusOwner()
    var inputSession: SessionBlock? = null

    // Runs the session until it is cancelled; the host is the session's scope.
    suspend fun startInput(block: SessionBlock): Nothing {
        inputSession = block
        try {
            block.start(this)
        } finally {
            inputSession = null
        }
    }
}

// Stands in for Compose ui's FocusOwner: the focus target that holds focus, and whether its focus
// state is to be worked out again (invalidate).
class FocusOwner {
    var activeFocusTarget: FocusTarget? = null
    var invalidated = false

    fun invalidate() {
        invalidated = true
    }
}

// Stands in for the block of a platform text input session.
fun interface SessionBlock {
    suspend fun start(host: ComposeHost): Nothing
}
