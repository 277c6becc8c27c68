package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handlers that write a screen state; kind picks the write (3 and 4 switch the time limit off
 * and on, 8 leaves the golf score form's editing, 14-16 select a bottom-bar tab, 20-25 open the
 * profile's editor for a figure, 29 confirms a choice).
 */
public final class EditAction implements Function0<Unit> {
    public final MutableState state;
    public final byte kind;

    public EditAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 3:
            case 8:
                state.setValue(false);
                break;
            case 4:
            case 29:
                state.setValue(true);
                break;
            case 14:
                state.setValue(ScreenTab.Challenges);
                break;
            case 15:
                state.setValue(ScreenTab.Rivals);
                break;
            case 16:
                state.setValue(ScreenTab.Profile);
                break;
            case 20:
            case 22:
                state.setValue(StatLabel.PersonalStats);
                break;
            case 23:
                state.setValue(StatLabel.Wins);
                break;
            case 24:
                state.setValue(StatLabel.Losses);
                break;
            case 25:
                state.setValue(StatLabel.VerifiedWins);
                break;
        }
        return Unit.INSTANCE;
    }
}
