// Stands in for the hash-combining helper of the library fragments: one field mixed into a running hash.
package unnamed;

public final class HashCodes {
    public static int mixIn(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }
}
