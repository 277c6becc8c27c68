package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS;

    static {
        new IntSeed(0);
        // Shared zero-length array; with no elements, its contents can never change.
        EMPTY_INTS = new int[0];
    }
}
