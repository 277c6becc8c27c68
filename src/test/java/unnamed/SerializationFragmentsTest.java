/*
 * Checks two array codecs through kotlinx Json. LongArrayCodec decodes, merges onto an earlier
 * array and writes only the count it is given. ShortArrayAdapter reads and writes shorts as
 * unsigned values from 0 to 65535.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class SerializationFragmentsTest {
    @Test
    public void longArraysAppendToAPreviousArrayAndWriteTheGivenCount() {
        LongArrayCodec codec = LongArrayCodec.INSTANCE;
        assertArrayEquals(new long[] {1, 2}, (long[]) Json.Default.decodeFromString(codec, "[1,2]"));
        // merge decodes [9,10,11] and places it after the given [7,8], giving [7,8,9,10,11].
        Object merged = Json.Default.decodeFromString(new DeserializationStrategy<Object>() {
            @Override
            public SerialDescriptor getDescriptor() {
                return codec.descriptor;
            }

            @Override
            public Object deserialize(Decoder decoder) {
                return codec.merge(decoder, new long[] {7, 8});
            }
        }, "[9,10,11]");
        assertArrayEquals(new long[] {7, 8, 9, 10, 11}, (long[]) merged);
        assertEquals("[5,6,7]", Json.Default.encodeToString(codec, new long[] {5, 6, 7}));
        assertEquals("[5,6]", Json.Default.encodeToString(new SerializationStrategy<Object>() {
            @Override
            public SerialDescriptor getDescriptor() {
                return codec.descriptor;
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                // The collection is opened for 2 elements and writeArray is told 2, so only 5 and
                // 6 of the three-element array are written.
                CompositeEncoder composite = encoder.beginCollection(codec.descriptor, 2);
                codec.writeArray(composite, value, 2);
                composite.endStructure(codec.descriptor);
            }
        }, new long[] {5, 6, 7}));
    }

    @Test
    public void unsignedShortArraysReadAndWriteTheFullRange() {
        ShortArrayAdapter adapter = ShortArrayAdapter.INSTANCE;
        // Values above 32767 wrap into the signed range: 65535 is stored as -1 and 32768 as
        // Short.MIN_VALUE.
        ShortArrayValue read = (ShortArrayValue) Json.Default.decodeFromString(adapter, "[65535,1,32768]");
        assertArrayEquals(new short[] {-1, 1, Short.MIN_VALUE}, read.storage);
        // Writing reverses the wrap, so -1 and Short.MIN_VALUE come out as 65535 and 32768.
        assertEquals("[65535,0,32768]", Json.Default.encodeToString(adapter, new ShortArrayValue(new short[] {-1, 0, Short.MIN_VALUE})));
    }
}
