package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose UI's platform locals (LocalContext, LocalView) and CompositionLocalProvider. */
public final class CompositionLocals {
    public static final LocalKey LocalContext = new LocalKey(() -> missing("LocalContext"), 1);
    public static final LocalKey LocalView = new LocalKey(() -> missing("LocalView"), 1);

    private static Object missing(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }

    /** Runs content with the value provided for its local. */
    public static void provide(LocalKey.Provided provided, Function2 content, Composer composer, int changed) {
        LocalValueMap outer = composer.locals;
        composer.startReplaceGroup(-1);
        composer.locals = Composer.provide(outer, provided.local, provided.value);
        content.invoke(composer, 0);
        composer.locals = outer;
        composer.endGroup(false);
    }
}
