package unnamed;

/** Stands in for Compose UI's PathFillType: the vector paths' default NonZero. */
public final class PathFillType {
    public static final int NON_ZERO = 0;
}
