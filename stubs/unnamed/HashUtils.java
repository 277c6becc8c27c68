package unnamed;

// Stands in for the outlined hash step of generated hashCode methods: adds a boolean field's hash, then multiplies.
public final class HashUtils {
    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
