package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/**
 * Stands in for Compose animation's Animatable: its value as a state. There is no frame clock here,
 * so the spec and threshold go unused and a new target is reached at once (snapTo).
 */
public final class Animatable {
    private final MutableState value;
    public final State current;

    public Animatable(Object initialValue, AnimationSpecs spec, Object visibilityThreshold, int defaults) {
        value = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        current = value;
    }

    public void snapTo(Object target) {
        value.setValue(target);
    }
}
