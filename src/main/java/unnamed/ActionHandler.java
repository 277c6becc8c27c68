package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A field's onValueChange, kind picks the field: the text typed goes into its state (the golf
 * round's strokes 9 and notes 10, the daily limit 2, the profile's display name 17 and username 18).
 */
public final class ActionHandler implements Function1<Object, Unit> {
    public final MutableState state;
    public final byte kind;

    public ActionHandler(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
