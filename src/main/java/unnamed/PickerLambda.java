package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Picks a day, then a time of day, into a LocalDateTime state with Android's date and time picker
 * dialogs: the new challenge's start (kind 0) and custom end (kind 1), a golf round's finish (kind 2).
 */
public final class PickerLambda implements Function0<Unit> {
    public final MutableState state;
    public final Context context;
    public final byte kind;

    public PickerLambda(MutableState state, Context context, byte kind) {
        this.state = state;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        LocalDateTime current = (LocalDateTime) state.getValue();
        new DatePickerDialog(context, (dateView, year, month, day) -> new TimePickerDialog(context,
                (timeView, hour, minute) -> state.setValue(LocalDateTime.of(year, month + 1, day, hour, minute)),
                current.getHour(), current.getMinute(), false).show(),
                current.getYear(), current.getMonthValue() - 1, current.getDayOfMonth()).show();
        return Unit.INSTANCE;
    }
}
