package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens (kind 5) or closes (kind 6) the review of a golf round, with an empty review note. */
public final class RoundAction implements Function0<Unit> {
    public final MyRoundData round;
    public final MutableState reviewedRound;
    public final MutableState reviewNote;
    public final byte kind;

    public RoundAction(MyRoundData round, MutableState reviewedRound, MutableState reviewNote, byte kind) {
        this.round = round;
        this.reviewedRound = reviewedRound;
        this.reviewNote = reviewNote;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        reviewedRound.setValue(kind == 5 ? round : null);
        reviewNote.setValue("");
        return Unit.INSTANCE;
    }
}
