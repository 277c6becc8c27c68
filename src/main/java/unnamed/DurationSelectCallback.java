package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chooses the new challenge's window length (kind 1). Scoring is offered for a week only, so any
 * other length puts it back to Total with no daily limit.
 */
public final class DurationSelectCallback implements Function0<Unit> {
    public final ChallengeDuration duration;
    public final MutableState durationState;
    public final MutableState typeState;
    public final MutableState limitTextState;
    public final byte kind;

    public DurationSelectCallback(ChallengeDuration duration, MutableState durationState, MutableState typeState,
            MutableState limitTextState, byte kind) {
        this.duration = duration;
        this.durationState = durationState;
        this.typeState = typeState;
        this.limitTextState = limitTextState;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        durationState.setValue(duration);
        if (duration != ChallengeDuration.OneWeek) {
            typeState.setValue(ChallengeType.Total);
            limitTextState.setValue("");
        }
        return Unit.INSTANCE;
    }
}
