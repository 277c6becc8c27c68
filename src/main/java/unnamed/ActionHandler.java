package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Change handlers that write what they are given into a screen state; kind picks the state's role. */
public final class ActionHandler implements Function1<Object, Unit> {
    public final MutableState state;
    public final byte kind;

    public ActionHandler(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 11: // the review note's text
            case 16: // the overlay box's measured size
                state.setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
