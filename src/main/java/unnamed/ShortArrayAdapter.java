/*
 * Serializes a ShortArrayValue, which is backed by a short[], as a sequence of inline short
 * elements of the descriptor. The constructor hands UShort's serializer to PrimitiveArrayCodec as
 * the element serializer. Decoding fills a ShortArrayBuilder: toBuilder seeds it with the existing
 * content, and readElement appends one decoded value at a time.
 */
package unnamed;

import kotlin.UShort;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class ShortArrayAdapter extends PrimitiveArrayCodec {
    public static final ShortArrayAdapter INSTANCE = new ShortArrayAdapter(BuiltinSerializersKt.serializer(UShort.Companion));

    @Override
    public final int size(Object array) {
        return ((ShortArrayValue) array).storage.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder) {
        ShortArrayBuilder shortBuilder = (ShortArrayBuilder) builder;
        // The value is decoded first; ensureCapacityDefault is then called before the write at
        // position. Position advances by one per element, so elements stay in decode order.
        short value = decoder.decodeInlineElement(descriptor, index).decodeShort();
        ArrayBuilders.ensureCapacityDefault(shortBuilder);
        int position = shortBuilder.position;
        shortBuilder.position = position + 1;
        shortBuilder.buffer[position] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        short[] content = ((ShortArrayValue) array).storage;
        ShortArrayBuilder shortBuilder = new ShortArrayBuilder();
        shortBuilder.buffer = content;
        // position is set to the existing length, so later readElement calls append after the
        // current content.
        shortBuilder.position = content.length;
        shortBuilder.ensureCapacity(10);
        return shortBuilder;
    }

    @Override
    public final Object emptyArray() {
        short[] values = new short[0];
        return new ShortArrayValue(values);
    }

    @Override
    public final void writeArray(CompositeEncoder encoder, Object array, int size) {
        short[] content = ((ShortArrayValue) array).storage;
        // Only the first size elements are written, even if the backing array is longer.
        for (int index = 0; index < size; index++) {
            encoder.encodeInlineElement(descriptor, index).encodeShort(content[index]);
        }
    }

    public ShortArrayAdapter(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }
}
