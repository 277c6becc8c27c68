package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

// Stands in for kotlin-reflect's shaded protobuf LiteralByteString: the bytes of one array.
public class FlatBytes extends ImmutableBytes {
    public final byte[] bytes;
    public int hash;

    public FlatBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public boolean isBalanced() {
        return true;
    }

    @Override
    public boolean isValidUtf8() {
        return partialIsValidUtf8(0, 0, bytes.length) == 0;
    }

    @Override
    public int partialHash(int h, int offset, int count) {
        for (int i = offset; i < offset + count; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }

    /**
     * A pending sequence is kept as (continuation bytes still due << 16) | (lowest allowed next
     * byte << 8) | highest allowed next byte, so overlong forms and surrogates are refused.
     */
    @Override
    public int partialIsValidUtf8(int state, int offset, int count) {
        for (int i = offset; i < offset + count && state != -1; i++) {
            int b = bytes[i] & 0xFF;
            if (state != 0) {
                int due = (state >> 16) - 1;
                state = b < (state >> 8 & 0xFF) || b > (state & 0xFF) ? -1 : due == 0 ? 0 : due << 16 | 0x80BF;
            } else if (b >= 0xC2 && b <= 0xDF) {
                state = 1 << 16 | 0x80BF;
            } else if (b >= 0xE0 && b <= 0xEF) {
                state = 2 << 16 | (b == 0xE0 ? 0xA0 : 0x80) << 8 | (b == 0xED ? 0x9F : 0xBF);
            } else if (b >= 0xF0 && b <= 0xF4) {
                state = 3 << 16 | (b == 0xF0 ? 0x90 : 0x80) << 8 | (b == 0xF4 ? 0x8F : 0xBF);
            } else if (b >= 0x80) {
                state = -1;
            }
        }
        return state;
    }

    @Override
    public void writeTo(OutputStream outputStream, int offset, int count) {
        // Unlike protobuf's ByteString, whose writeTo methods declare IOException, this stub wraps
        // an IOException from the stream in UncheckedIOException.
        try {
            outputStream.write(bytes, offset, count);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void copyToInternal(int sourceOffset, int targetOffset, int count, byte[] target) {
        System.arraycopy(bytes, sourceOffset, target, targetOffset, count);
    }

    /** Whether count bytes from the start of this equal count bytes of other from otherOffset. */
    public boolean equalsRange(FlatBytes other, int otherOffset, int count) {
        // Unlike protobuf's LiteralByteString, which throws IllegalArgumentException when count or
        // otherOffset + count exceeds other's size, this stub checks no length and fails only by
        // array indexing.
        for (int i = 0; i < count; i++) {
            if (bytes[i] != other.bytes[otherOffset + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableBytes) || ((ImmutableBytes) obj).size() != bytes.length) {
            return false;
        }
        if (!(obj instanceof FlatBytes)) {
            return obj.equals(this);
        }
        FlatBytes other = (FlatBytes) obj;
        return (hash == 0 || other.hash == 0 || hash == other.hash) && equalsRange(other, 0, bytes.length);
    }

    @Override
    public int getHash() {
        return hash;
    }

    @Override
    public int hashCode() {
        if (hash == 0) {
            int h = partialHash(bytes.length, 0, bytes.length);
            hash = h == 0 ? 1 : h;
        }
        return hash;
    }
}
