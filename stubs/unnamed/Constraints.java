package unnamed;

/**
 * Stands in for Compose UI's Constraints: min and max width and height packed in one long. The low
 * two bits pick how the 31 bits of each pair split (height 13, 15, 16 or 18 bits, the smallest that
 * fits; width the rest); then come minWidth, minHeight, maxWidth + 1 and maxHeight + 1, where 0
 * means unbounded (Integer.MAX_VALUE).
 */
public final class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int[] HEIGHT_BITS = {13, 15, 16, 18};
    /** The packed value, boxed as a measure lambda receives it. */
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    /** The constraints grown by horizontal and vertical (shrunk when negative, never below 0); unbounded stays so. */
    public static long offset(long constraints, int horizontal, int vertical) {
        int maxWidth = maxWidth(constraints);
        int maxHeight = maxHeight(constraints);
        return create(Math.max(0, minWidth(constraints) + horizontal), maxWidth == INFINITY ? INFINITY : Math.max(0, maxWidth + horizontal),
                Math.max(0, minHeight(constraints) + vertical), maxHeight == INFINITY ? INFINITY : Math.max(0, maxHeight + vertical));
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight); default-mask bits 0-3 give 0, unbounded, 0, unbounded. */
    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return create((defaults & 1) != 0 ? 0 : minWidth, (defaults & 2) != 0 ? INFINITY : maxWidth,
                (defaults & 4) != 0 ? 0 : minHeight, (defaults & 8) != 0 ? INFINITY : maxHeight);
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int height = maxHeight == INFINITY ? minHeight : maxHeight;
        int split = 0;
        while (split < 3 && height >= (1 << HEIGHT_BITS[split]) - 1) {
            split++;
        }
        int widthBits = 31 - HEIGHT_BITS[split];
        long maxW = maxWidth == INFINITY ? 0 : maxWidth + 1L;
        long maxH = maxHeight == INFINITY ? 0 : maxHeight + 1L;
        return split | (long) minWidth << 2 | (long) minHeight << (2 + widthBits) | maxW << 33
                | maxH << (33 + widthBits);
    }

    public static int minWidth(long constraints) {
        return (int) (constraints >>> 2 & (1L << 31 - HEIGHT_BITS[(int) constraints & 3]) - 1);
    }

    public static int minHeight(long constraints) {
        int heightBits = HEIGHT_BITS[(int) constraints & 3];
        return (int) (constraints >>> 33 - heightBits & (1L << heightBits) - 1);
    }

    public static int maxWidth(long constraints) {
        long maxW = constraints >>> 33 & (1L << 31 - HEIGHT_BITS[(int) constraints & 3]) - 1;
        return maxW == 0 ? INFINITY : (int) maxW - 1;
    }

    public static int maxHeight(long constraints) {
        int widthBits = 31 - HEIGHT_BITS[(int) constraints & 3];
        long maxH = constraints >>> 33 + widthBits;
        return maxH == 0 ? INFINITY : (int) maxH - 1;
    }

    /** A size too large for the packing. */
    public static void reportInvalidSize(int size) {
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }
}
