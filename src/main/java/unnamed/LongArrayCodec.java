/*
 * Serializes long[] values by plugging into PrimitiveArrayCodec. Encoding goes through size and
 * writeArray. Decoding goes through toBuilder and readElement, which grow a LongArrayBuilder
 * element by element, and emptyArray supplies the zero-length result. The shared INSTANCE wraps
 * the built-in long element serializer.
 */
package unnamed;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class LongArrayCodec extends PrimitiveArrayCodec {
    public static final LongArrayCodec INSTANCE = new LongArrayCodec(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));

    public LongArrayCodec(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final int size(Object array) {
        long[] longs = (long[]) array;
        // Calling getClass() on a null array throws NullPointerException before any work is done.
        longs.getClass();
        return longs.length;
    }

    @Override
    public final void readElement(CompositeDecoder reader, int index, Object builder) {
        LongArrayBuilder longBuilder = (LongArrayBuilder) builder;
        longBuilder.getClass();
        long value = reader.decodeLongElement(this.descriptor, index);
        // Capacity is ensured before the write so that position indexes a valid slot; position
        // then advances past it.
        ArrayBuilders.ensureCapacityDefault(longBuilder);
        longBuilder.buffer[longBuilder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        long[] longs = (long[]) array;
        longs.getClass();
        LongArrayBuilder builder = new LongArrayBuilder();
        // The builder starts on the input array itself with position at its end, so decoded
        // elements are appended after the existing ones.
        builder.buffer = longs;
        builder.position = longs.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object emptyArray() {
        return new long[0];
    }

    @Override
    public final void writeArray(CompositeEncoder writer, Object array, int size) {
        long[] longs = (long[]) array;
        writer.getClass();
        longs.getClass();
        // Writes only the first size elements, so size is the logical size and may be less than
        // the array length.
        for (int index = 0; index < size; index++) {
            writer.encodeLongElement(this.descriptor, index, longs[index]);
        }
    }
}
