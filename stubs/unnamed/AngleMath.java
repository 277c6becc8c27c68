package unnamed;

// Stands in for Compose ui-geometry's Offset (x and y as float bits, x in the high 32 bits): plus, minus and
// getDistance, and the boxed form a lambda gets.
public final class AngleMath {
    /** One pixel each way: how near an animated position must come to count as there. */
    public static final long VISIBILITY_THRESHOLD = (long) Float.floatToRawIntBits(1f) << 32 | Float.floatToRawIntBits(1f);
    public final long packedValue;

    public AngleMath(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long sum(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) a) + Float.intBitsToFloat((int) b);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static long difference(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) a) - Float.intBitsToFloat((int) b);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static float distance(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return (float) Math.sqrt(x * x + y * y);
    }
}
