/*
 * These tests cover color resolution in ColorTokens and two composed controls. resolveColor maps a
 * scheme's container color to its paired content color, and tokenColor maps a token to its scheme
 * color. In a composition, a color that has no match falls back to the ambient content color. The
 * composed checks cover button labels that change with a busy flag and a bottom bar that writes
 * the clicked tab into its state.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class ComposeCoreScreensTest {
    /**
     * The unconfined dispatcher starts coroutine work on the test thread, so the composition can
     * run without any separate event loop.
     */
    private fun compose(content: (Composer) -> Unit) =
        Composition(CoroutineScope(Dispatchers.Unconfined)) { c: Any?, _: Any? -> content(c as Composer) }.compose()

    @Test
    fun resolveColorGivesTheContentColorForARole() {
        val scheme = ColorScheme.light()
        assertEquals(scheme.onPrimary, ColorTokens.resolveColor(scheme, scheme.primary))
        assertEquals(scheme.primary, ColorTokens.tokenColor(scheme, ColorKeyToken.Primary))
        // Several surface container roles share a single content color, so surfaceContainerHigh
        // resolves to onSurface.
        assertEquals(scheme.onSurface, ColorTokens.resolveColor(scheme, scheme.surfaceContainerHigh))
        assertEquals(scheme.onTertiaryFixed, ColorTokens.resolveColor(scheme, scheme.tertiaryFixedDim))
        // An arbitrary ARGB value that is not a role in the scheme resolves to UNSPECIFIED when
        // resolved outside a composition.
        assertEquals(AnimationSpec.UNSPECIFIED, ColorTokens.resolveColor(scheme, AnimationSpec.argb(0xFF123456.toInt())))
    }

    @Test
    fun tokenColorFollowsTheRolesInOrder() {
        val scheme = ColorScheme.light()
        assertEquals(scheme.background, ColorTokens.tokenColor(scheme, ColorKeyToken.Background))
        assertEquals(scheme.onSurfaceVariant, ColorTokens.tokenColor(scheme, ColorKeyToken.OnSurfaceVariant))
        assertEquals(scheme.tertiaryFixedDim, ColorTokens.tokenColor(scheme, ColorKeyToken.TertiaryFixedDim))
    }

    @Test
    fun anUnmatchedColorTakesTheAmbientContentColor() {
        val content = AnimationSpec.argb(0xFF00FF00.toInt())
        var resolved = 0L
        // Providing contentColorLocal gives the composable variant a fallback, so the unmatched
        // color resolves to the provided green.
        Composition(CoroutineScope(Dispatchers.Unconfined)) { c: Any?, _: Any? ->
            resolved = ColorTokens.resolveColorComposable(AnimationSpec.argb(0xFF123456.toInt()), c as Composer)
        }.provide(ColorTokens.contentColorLocal, AnimationSpec(content)).compose()
        assertEquals(content, resolved)
        // With nothing provided, a scheme color still resolves to its pair from the light scheme.
        compose { resolved = ColorTokens.resolveColorComposable(ColorScheme.light().primary, it) }
        assertEquals(ColorScheme.light().onPrimary, resolved)
    }

    @Test fun actionButtonLabelsFollowTheirBusyState() {
        // Each byte tag selects one kind of button. Its list holds the idle label first and the
        // busy label second.
        val labels = mapOf(0 to listOf("Share invitation","Preparing…"), 1 to listOf("Rematch","Creating Rematch…"), 4 to listOf("Send","Sending…"),
            6 to listOf("Submit for verification","Submitting…"), 8 to listOf("Accept and join","Joining…"), 10 to listOf("Save Profile","Saving…"),
            11 to listOf("Continue","Saving…"), 13 to listOf("Send report","Sending…"), 14 to listOf("Block","Blocking…"))
        for ((v, w) in labels) { val busy = mutableStateOf(false)
            val s = compose { ActionButtonLabel(busy, v.toByte()).invoke(RowScope.INSTANCE, it, 0) }
            // Each state must render exactly one text. Setting busy and composing again swaps in
            // the busy label.
            assertEquals(listOf(w[0]), s.allText()); busy.value = true; assertEquals(listOf(w[1]), s.compose().allText()) } }
    @Test fun bottomBarSelectsTheClickedTab() {
        val tab = mutableStateOf(ScreenTab.Challenges)
        // The same entry point with tag 7 and a ScreenTab state renders the bottom navigation bar.
        val bar = compose { ActionButtonLabel(tab, 7).invoke(RowScope.INSTANCE, it, 0) }
        val items = { bar.nodes().filter { it.kind == "navItem" } }
        assertEquals(listOf("Challenges","Rivals","Profile"), items().map { it.label() })
        // A click writes the clicked tab into the state, and only that item then reports itself as
        // selected.
        bar.click("Rivals"); assertEquals(ScreenTab.Rivals, tab.value); assertEquals(listOf(false,true,false), items().map { it.selected })
        bar.click("Profile"); assertEquals(listOf(false,false,true), items().map { it.selected }) }
}
