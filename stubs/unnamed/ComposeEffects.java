package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for Compose runtime's effects: rememberCoroutineScope, LaunchedEffect (launched on the
 * composition's scope once remembered, cancelled and launched again when its key changes, cancelled
 * when it leaves) and DisposableEffect (run once remembered, disposed on a new key or on leaving).
 */
public final class ComposeEffects {
    /**
     * Unlike Compose, which remembers a scope that is cancelled once the call leaves composition,
     * this gives back the composer's one shared scope.
     */
    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        return composer.coroutineScope;
    }

    public static void LaunchedEffect(Function2 block, Composer composer, Object key) {
        boolean changed = composer.changed(key);
        if (composer.rememberedValue() == EmptyState.EMPTY || changed) {
            composer.updateRememberedValue(new Launched(composer.coroutineScope, block));
        }
    }

    public static void DisposableEffect(Object key, Function1 effect, Composer composer) {
        boolean changed = composer.changed(key);
        if (composer.rememberedValue() == EmptyState.EMPTY || changed) {
            composer.updateRememberedValue(new Disposable(effect));
        }
    }

    /** A remembered state that takes the given value on every composition. */
    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == EmptyState.EMPTY) {
            state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(state);
        }
        ((MutableState) state).setValue(value);
        return (MutableState) state;
    }

    private static final class Launched implements Composer.RememberObserver {
        private final CoroutineScope scope;
        private final Function2 block;
        private Job job;

        Launched(CoroutineScope scope, Function2 block) {
            this.scope = scope;
            this.block = block;
        }

        @Override
        public void onRemembered() {
            job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel((CancellationException) null);
            }
        }
    }

    private static final class Disposable implements Composer.RememberObserver {
        private final Function1 effect;
        private DisposableEffectResult result;

        Disposable(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            result = (DisposableEffectResult) effect.invoke(DisposableEffectScope.INSTANCE);
        }

        @Override
        public void onForgotten() {
            if (result != null) {
                result.dispose();
            }
        }
    }
}
