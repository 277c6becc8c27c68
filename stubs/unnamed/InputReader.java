package unnamed;

import java.util.Arrays;

// Stands in for kotlin-reflect's shaded protobuf CodedInputStream: reads the protobuf wire format
// from an array.
public final class InputReader {
    private final byte[] buffer;
    private int position;
    private int fieldStart;

    public InputReader(byte[] buffer) {
        this.buffer = buffer;
    }

    /** The next field's tag, or 0 at the end of the input. */
    public int readTag() {
        fieldStart = position;
        if (position == buffer.length) {
            return 0;
        }
        int tag = (int) readVarint();
        if (tag >>> 3 == 0) {
            throw new InvalidMessageError("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public long readVarint() {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            skip(1);
            byte b = buffer[position - 1];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new InvalidMessageError("CodedInputStream encountered a malformed varint.");
    }

    public FlatBytes readBytes() {
        int length = (int) readVarint();
        if (length < 0) {
            throw new InvalidMessageError("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        skip(length);
        return new FlatBytes(Arrays.copyOfRange(buffer, position - length, position));
    }

    /** A reader over the length-delimited message that comes next. */
    public InputReader readMessage() {
        return new InputReader(readBytes().bytes);
    }

    /** Reads the value of the field whose tag was just read; gives the whole field, tag included. */
    public ImmutableBytes readRawField(int tag) {
        switch (tag & 7) {
            case 0:
                readVarint();
                break;
            case 1:
                skip(8);
                break;
            case 2:
                readBytes();
                break;
            case 5:
                skip(4);
                break;
            default:
                throw new InvalidMessageError("Protocol message tag had invalid wire type.");
        }
        return new FlatBytes(Arrays.copyOfRange(buffer, fieldStart, position));
    }

    private void skip(int count) {
        if (count > buffer.length - position) {
            throw new InvalidMessageError("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        position += count;
    }
}
