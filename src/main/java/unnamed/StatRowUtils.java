package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Rows of the profile's Record and Personal stats cards: a label and its value, with Edit where editable. */
public final class StatRowUtils {
    private static final Function3 EDIT = (row, composer, changed) -> {
        TextComponents.text("Edit", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 6, 262142);
        return Unit.INSTANCE;
    };

    private StatRowUtils() {
    }

    public static void countRow(String label, int count, Composer composer, int changed) {
        textRow(label, String.valueOf(count), composer, changed);
    }

    public static void editableCountRow(StatLabel label, int count, Function0 onEdit, Composer composer, int changed) {
        openRow(label.text, String.valueOf(count), composer);
        Buttons.textButton(onEdit, null, true, null, null, null, EDIT, composer, 0, 0);
        composer.endGroup(true);
    }

    public static void textRow(String label, String value, Composer composer, int changed) {
        openRow(label, value, composer);
        composer.endGroup(true);
    }

    /** Seconds as m:ss, or h:mm:ss from an hour on; null (no mile yet) as "—". */
    public static String formatDuration(Long seconds) {
        if (seconds == null) return "—";
        long s = seconds;
        return s >= 3600 ? String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format("%d:%02d", s / 60, s % 60);
    }

    /** Opens a full-width row showing the label and the value; the caller closes it. */
    private static void openRow(String label, String value, Composer composer) {
        MeasurePolicy policy = Layouts.rowMeasurePolicy(Arrangement.START, Alignment.CENTER_VERTICALLY, composer, 0);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode();
        } else {
            composer.useNode();
        }
        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
        NodeUpdater.set(NodeSetters.setModifier, composer, Modifiers.FILL_MAX_WIDTH);
        TextComponents.text(label, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
        TextComponents.text(value, null, 0L, 0L, FontWeight.SEMI_BOLD, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262078);
    }
}
