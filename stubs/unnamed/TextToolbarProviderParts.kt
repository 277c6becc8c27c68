// Stand-ins for the lambdas of Compose foundation's text toolbar provider that ComposeUtils
// (ThemedSurface, ThemedSurfaceContent, rememberView) builds.
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/** The restart blocks: kind 0 replays ThemedSurface, 1 ThemedSurfaceContent. */
class ThemedSurfaceBlock(private val modifier: Modifier, private val content: (Composer, Int) -> Any?, private val changed: Int, private val kind: Byte) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val changed = RecomposeScope.updateChangedFlags(changed or 1)
        if (kind.toInt() == 0) ComposeUtils.ThemedSurface(modifier, content, composer, changed)
        else ComposeUtils.ThemedSurfaceContent(modifier, content, composer, changed)
    }
}

/** The coordinates provider: where the content sits, read from its state. */
class StateCallback(private val state: MutableState<Any?>, private val kind: Byte) : () -> Any? {
    override fun invoke() = state.value
}

/**
 * The provider's content: a box with the modifier, around the content. The state would take the
 * box's place once laid out; the stand-in lays nothing out, so it keeps its first value.
 */
class ThemedSurfaceContentLambda(
    private val modifier: Modifier,
    private val state: MutableState<Any?>,
    private val content: (Composer, Int) -> Any?,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.startReusableNode()
        composer.createNode()
        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, Layouts.boxMeasurePolicy(Alignment.START, true))
        NodeUpdater.set(NodeSetters.setModifier, composer, modifier)
        content(composer, 0)
        composer.endGroup(true)
    }
}

/** The provider's dispose effect: on leaving, its action mode is hidden (CleanupRunnable kind 3). */
class DisposeLambda(private val target: Any, private val kind: Byte) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = CleanupRunnable(target, kind)
}
