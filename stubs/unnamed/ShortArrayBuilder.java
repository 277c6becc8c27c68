package unnamed;

import java.util.Arrays;

// Stands in for kotlinx.serialization's UShortArrayBuilder (internal there).
public final class ShortArrayBuilder extends PrimitiveArrayBuilder {
    /**
     * This stays null until assigned, unlike the library's builder, which takes its starting array
     * and position in its constructor.
     */
    public short[] buffer;

    @Override
    public void ensureCapacity(int required) {
        if (buffer.length < required) {
            buffer = Arrays.copyOf(buffer, Math.max(required, buffer.length * 2));
        }
    }

    @Override
    public Object build() {
        return new ShortArrayValue(Arrays.copyOf(buffer, position));
    }
}
