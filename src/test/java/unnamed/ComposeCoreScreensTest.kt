package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class ComposeCoreScreensTest {
    private fun compose(content: (Composer) -> Unit) =
        Composition(CoroutineScope(Dispatchers.Unconfined)) { c: Any?, _: Any? -> content(c as Composer) }.compose()

    @Test
    fun resolveColorGivesTheContentColorForARole() {
        val scheme = ColorScheme.light()
        assertEquals(scheme.onPrimary, ColorTokens.resolveColor(scheme, scheme.primary))
        assertEquals(scheme.primary, ColorTokens.tokenColor(scheme, ColorKeyToken.Primary))
        assertEquals(scheme.onSurface, ColorTokens.resolveColor(scheme, scheme.surfaceContainerHigh))
        assertEquals(scheme.onTertiaryFixed, ColorTokens.resolveColor(scheme, scheme.tertiaryFixedDim))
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
        Composition(CoroutineScope(Dispatchers.Unconfined)) { c: Any?, _: Any? ->
            resolved = ColorTokens.resolveColorComposable(AnimationSpec.argb(0xFF123456.toInt()), c as Composer)
        }.provide(ColorTokens.contentColorLocal, AnimationSpec(content)).compose()
        assertEquals(content, resolved)
        compose { resolved = ColorTokens.resolveColorComposable(ColorScheme.light().primary, it) }
        assertEquals(ColorScheme.light().onPrimary, resolved)
    }
}
