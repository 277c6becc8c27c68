package unnamed;

// Stands in for Compose ui-unit's IntSize (width in the high, height in the low 32 bits): equality.
public final class SizeValues {
    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
