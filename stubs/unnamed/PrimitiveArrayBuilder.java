package unnamed;

// Stands in for kotlinx.serialization's PrimitiveArrayBuilder (internal there): a growing buffer
// and the count of elements in it.
public abstract class PrimitiveArrayBuilder {
    public int position;

    public abstract void ensureCapacity(int required);

    public abstract Object build();
}
