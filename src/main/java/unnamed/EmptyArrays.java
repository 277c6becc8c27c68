/*
 * Provides a shared zero-length int array, built once at class initialization.
 */
package unnamed;

import androidx.collection.MutableIntSet;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS;

    static {
        new MutableIntSet(0);
        EMPTY_INTS = new int[0];
    }
}
