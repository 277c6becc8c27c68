package unnamed;

/** Stands in for Compose animation's Color.VectorConverter: the colour-to-vector half of a converter. */
public final class ColorConverter {
    public static final ColorConverter DEFAULT = new ColorConverter();

    private ColorConverter() {
    }
}
