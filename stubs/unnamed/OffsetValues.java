package unnamed;

// Stands in for Compose ui-unit's IntOffset (x in the high, y in the low 32 bits): plus and equality.
public final class OffsetValues {
    public static long plus(long a, long b) {
        return (long) ((int) (a >> 32) + (int) (b >> 32)) << 32 | ((int) a + (int) b) & 0xffffffffL;
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
