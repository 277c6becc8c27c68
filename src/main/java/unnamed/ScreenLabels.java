/*
 * Holds single shared label blocks built once when the class loads. Callers pass them straight to
 * buttons and list items, as RivalList does with yourRivals, firstRival, challenge and addRival.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** Fixed contents of the result, profile and list screens' buttons and fields (the words are in their kinds). */
public final class ScreenLabels {
    /**
     * First arguments here are distinct negative numbers, -1001 to -1013, so none matches the
     * positive ones in ScoreCardLabels.
     */
    public static final ComposableBlock reviewNote = new ComposableBlock(-1001, false, new ContentLambda((byte) 19));
    public static final ComposableBlock back = new ComposableBlock(-1002, false, new ScreenRenderer((byte) 3));
    public static final ComposableBlock refresh = new ComposableBlock(-1003, false, new ScreenRenderer((byte) 4));
    public static final ComposableBlock continueLabel = new ComposableBlock(-1004, false, new ScreenRenderer((byte) 18));
    /**
     * The state is made once, starts false and compares structurally. Every place that shows
     * sendReport shares this same state.
     */
    public static final ComposableBlock sendReport = new ComposableBlock(-1005, false,
            new ActionButtonLabel(SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()), (byte) 13));
    /**
     * The rest use FunctionTable, each with its own kind: 1, 9, 11, 12, 20, 24, 25 and 27.
     */
    public static final ComposableBlock reload = new ComposableBlock(-1006, false, new FunctionTable((byte) 1));
    public static final ComposableBlock remove = new ComposableBlock(-1007, false, new FunctionTable((byte) 9));
    public static final ComposableBlock editStats = new ComposableBlock(-1008, false, new FunctionTable((byte) 11));
    public static final ComposableBlock enterStats = new ComposableBlock(-1009, false, new FunctionTable((byte) 12));
    public static final ComposableBlock addRival = new ComposableBlock(-1010, false, new FunctionTable((byte) 20));
    public static final ComposableBlock firstRival = new ComposableBlock(-1011, false, new FunctionTable((byte) 24));
    public static final ComposableBlock yourRivals = new ComposableBlock(-1012, false, new FunctionTable((byte) 25));
    public static final ComposableBlock challenge = new ComposableBlock(-1013, false, new FunctionTable((byte) 27));

    private ScreenLabels() {
    }
}
