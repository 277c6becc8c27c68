package unnamed;

/** Stands in for the library composable SuspendEffectInvoker replays: a box for a state, sized by a packed size. */
public final class EffectContent {
    public static void content(ScopeState state, Modifier modifier, long size, Composer composer, int changed) {
        composer.startRestartGroup(-1);
        Layouts.box(modifier, composer, 0);
        composer.endRestartGroup();
    }
}
