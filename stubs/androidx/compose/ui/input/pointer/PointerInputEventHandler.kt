// Stands in for Compose UI's PointerInputEventHandler (ui-desktop 1.12.2 does not resolve against the
// served runtime): the block a pointerInput modifier runs, on the pointer scope stand-in.
package androidx.compose.ui.input.pointer

import unnamed.PointerScope

fun interface PointerInputEventHandler {
    suspend operator fun invoke(scope: PointerScope)
}
