package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stands in for Compose runtime's ComposableLambda: wraps a content lambda under a group key and
 * forwards two-, three- and four-argument calls (composer and changed flags last) to it.
 */
public final class ComposableBlock implements Function2, Function3, Function4 {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** The lambda a composable passes on as content (rememberComposableLambda, composableLambda). */
    public static ComposableBlock rememberComposableLambda(int key, Object block, Composer composer) {
        return new ComposableBlock(key, true, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        ((Composer) composer).endGroup(false);
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        Object result = ((Function3) block).invoke(scope, composer, changed);
        ((Composer) composer).endGroup(false);
        return result;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        Object result = ((Function4) block).invoke(scope, index, composer, changed);
        ((Composer) composer).endGroup(false);
        return result;
    }
}
