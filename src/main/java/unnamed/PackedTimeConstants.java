/*
 * Defines a packed long whose 10-bit upper field is zero, above 50 low bits all set.
 */
package unnamed;

public abstract class PackedTimeConstants {
    public static final int ZERO = 0;
    public static final long PACKED_DEFAULT =
            (ZERO & 0x3FFL) << 50 | 0x3FFFFFFFFFFFFL;
}
