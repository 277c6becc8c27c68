package unnamed;

import java.util.Arrays;

// Stands in for kotlinx.serialization's LongArrayBuilder (internal there).
public final class LongArrayBuilder extends PrimitiveArrayBuilder {
    /**
     * Nothing here sets buffer, so it stays null until assigned; kotlinx's builder takes its first
     * array in its constructor.
     */
    public long[] buffer;

    @Override
    public void ensureCapacity(int required) {
        if (buffer.length < required) {
            buffer = Arrays.copyOf(buffer, Math.max(required, buffer.length * 2));
        }
    }

    @Override
    public Object build() {
        return Arrays.copyOf(buffer, position);
    }
}
