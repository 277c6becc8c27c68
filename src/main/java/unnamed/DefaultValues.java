package unnamed;

/**
 * Shared defaults, built once when the class loads; defaultConstraints is Constraints() with every bound at its default.
 */
public abstract class DefaultValues {
    public static final SpacingValue defaultStyle = new SpacingValue((byte) 24);
    public static final long defaultConstraints = Constraints.of(0, 0, 0, 0, 15);
}
