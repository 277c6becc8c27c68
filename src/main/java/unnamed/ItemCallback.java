package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Chooses an item into a state: a scoring type (kind 15), a participant as the round's verifier (kind 22). */
public final class ItemCallback implements Function0<Unit> {
    public final Object item;
    public final MutableState state;
    public final byte kind;

    public ItemCallback(Object item, MutableState state, byte kind) {
        this.item = item;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        state.setValue(kind == 22 ? ((Participant) item).userId : item);
        return Unit.INSTANCE;
    }
}
