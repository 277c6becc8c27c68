package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

// Stands in for kotlinx.serialization's PrimitiveArraySerializer (internal there): a primitive
// array read and written as a list of its element serializer's values.
public abstract class PrimitiveArrayCodec implements KSerializer<Object> {
    public final SerialDescriptor descriptor;

    public PrimitiveArrayCodec(KSerializer primitiveSerializer) {
        // The library names its descriptor after the element type with an "Array" suffix; this
        // stub uses a plain list descriptor instead.
        descriptor = SerialDescriptorsKt.listSerialDescriptor(primitiveSerializer.getDescriptor());
    }

    public abstract int size(Object array);

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    public abstract Object toBuilder(Object array);

    public abstract Object emptyArray();

    public abstract void writeArray(CompositeEncoder encoder, Object array, int size);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return merge(decoder, null);
    }

    /** Reads a list, its elements appended to those of previous when given. */
    public Object merge(Decoder decoder, Object previous) {
        PrimitiveArrayBuilder builder = (PrimitiveArrayBuilder) toBuilder(previous == null ? emptyArray() : previous);
        int start = builder.position;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Elements are always read by index here, whereas the library first checks
        // decodeSequentially and then reads them all in one pass.
        for (int index = composite.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = composite.decodeElementIndex(descriptor)) {
            readElement(composite, start + index, builder);
        }
        composite.endStructure(descriptor);
        return builder.build();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = size(value);
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        writeArray(composite, value, size);
        composite.endStructure(descriptor);
    }
}
