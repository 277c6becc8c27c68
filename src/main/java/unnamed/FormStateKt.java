package unnamed;

import androidx.compose.runtime.MutableState;

/** Reads of the forms' states. */
public final class FormStateKt {
    private FormStateKt() {
    }

    /** Whether a form's busy state (a Boolean) is set. */
    public static boolean isSubmitting(MutableState state) {
        return (Boolean) state.getValue();
    }
}
