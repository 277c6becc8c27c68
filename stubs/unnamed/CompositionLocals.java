package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose UI's platform locals (LocalContext, LocalView) and CompositionLocalProvider. */
public final class CompositionLocals {
    public static final CompositionLocal LocalContext = new CompositionLocal(() -> missing("LocalContext"));
    public static final CompositionLocal LocalView = new CompositionLocal(() -> missing("LocalView"));

    private static Object missing(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }

    /** Runs content with the value provided for its local. */
    public static void provide(CompositionLocal.Provided provided, Function2 content, Composer composer, int changed) {
        CompositionLocalMap outer = composer.locals;
        composer.startReplaceGroup(-1);
        composer.locals = outer.plus(provided.local, provided.value);
        content.invoke(composer, 0);
        composer.locals = outer;
        composer.endGroup(false);
    }
}
