/*
 * Builds the rivals tab as one lazy column: a heading item, a hint item only when the list is
 * empty, one row per rival, then an Add Rival button. Each row shows the rival's name in bold and
 * a Challenge text button that passes that rival to onChallenge.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/** The rivals list (ScreenContentLambda 0). */
public final class RivalListKt {
    private RivalListKt() {
    }

    /** "Your rivals", each rival's name with a Challenge button (or the first-rival hint), then Add Rival. */
    public static void RivalList(CoroutineScope scope, List<Rival> rivals, Function1 onChallenge, Function0 onAdd,
            Modifier modifier, Composer composer, int changed) {
        Function4 row = (item, index, c, flags) -> {
            // The row lambda gets its index boxed as an Object, so it is cast back to Integer
            // before reading the list.
            Rival rival = rivals.get((Integer) index);
            // A null displayName falls back to the username; String.valueOf turns a null username
            // into the text "null".
            TextComponents.text(rival.displayName != null ? rival.displayName : String.valueOf(rival.username), null, 0L, 0L,
                    FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, null, (Composer) c, 0, 262078);
            Buttons.textButton(() -> onChallenge.invoke(rival), null, true, null, null, null, ScreenLabels.challenge,
                    (Composer) c, 0, 0);
            return Unit.INSTANCE;
        };
        Function3 add = (item, c, flags) -> {
            Buttons.outlinedButton(onAdd, null, true, null, null, null, null, ScreenLabels.addRival, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        };
        ListBuilder.LazyColumn(0, 0, null, null, null, null, (Function1<ListBuilder, Unit>) list -> {
            ListBuilder.addItem(list, ScreenLabels.yourRivals);
            if (rivals.isEmpty()) {
                ListBuilder.addItem(list, ScreenLabels.firstRival);
            }
            // Rows are keyed by userId, and both the key lambda and the row lambda read rivals by
            // index, so they must see the same list.
            list.addItems(rivals.size(), i -> rivals.get((Integer) i).userId, null, row);
            ListBuilder.addItem(list, add);
            return Unit.INSTANCE;
        }, composer, null, modifier, null, false);
    }
}
