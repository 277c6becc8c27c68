package unnamed;

/**
 * Shared defaults, built once when the class loads; defaultColor comes from xd0.b.
 */
public abstract class DefaultValues {
    public static final SpacingValue defaultStyle = new SpacingValue((byte) 24);
    public static final long defaultColor = xd0.b(0, 0, 0, 0, 15);
}
