package unnamed;

import java.io.OutputStream;
import java.util.Iterator;

// Stands in for kotlin-reflect's shaded protobuf ByteString: an immutable byte sequence, flat
// (FlatBytes) or joined (RopeByteString).
public abstract class ImmutableBytes implements Iterable<Byte> {
    public static final ImmutableBytes EMPTY = new FlatBytes(new byte[0]);

    public abstract int size();

    public abstract int getDepth();

    public abstract boolean isBalanced();

    public abstract boolean isValidUtf8();

    /** Folds count bytes from offset into h (h * 31 + byte). */
    public abstract int partialHash(int h, int offset, int count);

    /** UTF-8 check of a range carrying the state of the bytes before it: 0 complete, -1 malformed. */
    public abstract int partialIsValidUtf8(int state, int offset, int count);

    public abstract void writeTo(OutputStream outputStream, int offset, int count);

    public abstract void copyToInternal(int sourceOffset, int targetOffset, int count, byte[] target);

    /** The cached hash, 0 while not computed. */
    public abstract int getHash();

    public ImmutableBytes concat(ImmutableBytes other) {
        if (other.size() == 0) {
            return this;
        }
        return size() == 0 ? other : new RopeByteString(this, other);
    }

    public byte[] toByteArray() {
        byte[] target = new byte[size()];
        copyToInternal(0, 0, target.length, target);
        return target;
    }

    @Override
    public Iterator iterator() {
        return new RopeByteIterator(this);
    }
}
