package unnamed;

// Stands in for kotlin's UShortArray (a value class whose storage Java can't reach): unsigned
// shorts held in a short[].
public final class ShortArrayValue {
    public final short[] storage;

    public ShortArrayValue(short[] storage) {
        this.storage = storage;
    }
}
