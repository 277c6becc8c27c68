package unnamed;

/**
 * Stands in for Compose foundation's layout pieces: the Column, Row and Box measure policies (they
 * name the node's kind), a bare Box and Spacer.
 */
public final class Layouts {
    public static MeasurePolicy columnMeasurePolicy(Arrangement arrangement, Alignment alignment, Composer composer, int changed) {
        return MeasurePolicy.COLUMN;
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement arrangement, Alignment alignment, Composer composer, int changed) {
        return MeasurePolicy.ROW;
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return MeasurePolicy.BOX;
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        composer.emit("box").modifier = modifier;
    }

    public static void spacer(Composer composer, Modifier modifier) {
        composer.emit("spacer").modifier = modifier;
    }
}
