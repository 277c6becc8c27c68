package unnamed;

/**
 * Stands in for Compose UI's Color (the files name it AnimationSpec): a packed value, sRGB colours
 * holding ARGB in the high 32 bits and the colour space id in the low 6; 16 is Unspecified.
 */
public final class AnimationSpec {
    public static final long UNSPECIFIED = 16L;
    public static final long BLACK = argb(0xFF000000);
    public static final int STABILITY = 0;
    public final long value;

    public AnimationSpec(long value) {
        this.value = value;
    }

    /** The packed sRGB colour for an ARGB int (0xFF6750A4). */
    public static long argb(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static boolean sameColor(long color, long other) {
        return color == other;
    }

    public static int colorSpace(long color) {
        return (int) (color & 0x3F);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnimationSpec color && color.value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "Color(" + Long.toHexString(value) + ")";
    }
}
