package unnamed;

// Stands in for kotlinx.serialization's PrimitiveArrayBuilder.ensureCapacity default argument.
public final class ArrayBuilders {
    private ArrayBuilders() {
    }

    /** Room for one more element. */
    public static void ensureCapacityDefault(PrimitiveArrayBuilder builder) {
        builder.ensureCapacity(builder.position + 1);
    }
}
