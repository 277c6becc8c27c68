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
    public final int size(Object o) {
        long[] jArr = (long[]) o;
        // Null check: a null array throws NullPointerException instead of reporting size 0.
        jArr.getClass();
        return jArr.length;
    }

    @Override
    public final void readElement(CompositeDecoder reader, int i, Object o) {
        LongArrayBuilder builder = (LongArrayBuilder) o;
        builder.getClass();
        long value = reader.decodeLongElement(this.descriptor, i);
        ArrayBuilders.ensureCapacityDefault(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object o) {
        long[] jArr = (long[]) o;
        jArr.getClass();
        LongArrayBuilder builder = new LongArrayBuilder();
        // The builder takes the caller's array as its buffer, not a copy. Position starts at its
        // length, so decoded elements are appended after the existing ones.
        builder.buffer = jArr;
        builder.position = jArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object emptyArray() {
        return new long[0];
    }

    @Override
    public final void writeArray(CompositeEncoder writer, Object o, int i) {
        long[] jArr2 = (long[]) o;
        writer.getClass();
        jArr2.getClass();
        // Writes only the first i elements, so i is the logical size and may be less than the
        // array length.
        for (int i2 = 0; i2 < i; i2++) {
            writer.encodeLongElement(this.descriptor, i2, jArr2[i2]);
        }
    }
}
