/*
 * Adapts EffectContent.content to a two-argument composable lambda. It casts the first argument to
 * a Composer and ignores the incoming changed argument. It then renders with the captured scope,
 * modifier and delay, passing updateChangedFlags(1) as the changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendEffectInvoker implements Function2 {
    public final ScopeState scope;
    public final Modifier owner;
    public final long delayMillis;

    public SuspendEffectInvoker(ScopeState scope, Modifier modifier, long delay, int flags) {
        this.scope = scope;
        this.owner = modifier;
        this.delayMillis = delay;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = RecomposeScope.updateChangedFlags(1);
        EffectContent.content(this.scope, this.owner, this.delayMillis, composer, changed);
        return Unit.INSTANCE;
    }
}
