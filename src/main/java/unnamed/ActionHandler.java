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
            case 2: // the new challenge's daily limit
            case 9: // a golf round's strokes
            case 10: // a golf round's notes
            case 11: // the review note's text
            case 16: // the overlay box's measured size
            case 17: // the profile's display name
            case 18: // the profile's username
                state.setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
