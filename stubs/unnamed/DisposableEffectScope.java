package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose runtime's DisposableEffectScope: onDispose gives the effect's result. */
public final class DisposableEffectScope {
    public static final DisposableEffectScope INSTANCE = new DisposableEffectScope();

    public DisposableEffectResult onDispose(Function0 onDispose) {
        return onDispose::invoke;
    }
}
