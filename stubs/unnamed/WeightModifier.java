package unnamed;

/** Stands in for Compose foundation's LayoutWeightElement (RowScope/ColumnScope.weight). */
public final class WeightModifier extends Modifier {
    public WeightModifier(float weight, boolean fill) {
        super("weight", weight, fill);
    }
}
