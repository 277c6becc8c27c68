package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/**
 * Stands in for Compose animation's animateValueAsState: a remembered state that follows the
 * target. There is no frame clock here, so the value reaches each new target at once.
 */
public final class AnimatedColor {
    public static State animate(AnimationSpec target, AnimationState converter, AnimationSpecs spec,
            Object visibilityThreshold, String label, Composer composer, int changed, int defaults) {
        Object state = composer.rememberedValue();
        if (state == EmptyState.EMPTY) {
            state = SnapshotStateKt.mutableStateOf(target, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(state);
        }
        ((MutableState) state).setValue(target);
        return (State) state;
    }
}
