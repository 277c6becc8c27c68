package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Stands in for kotlin-reflect's shaded protobuf rope ByteIterator: the bytes of a byte string,
// leaf by leaf.
public final class RopeByteIterator implements Iterator<Byte> {
    private final LeafIterator leaves;
    private FlatBytes leaf;
    private int index;

    public RopeByteIterator(ImmutableBytes bytes) {
        leaves = new LeafIterator(bytes);
        leaf = leaves.next();
    }

    @Override
    public boolean hasNext() {
        while (index == leaf.bytes.length && leaves.hasNext()) {
            leaf = leaves.next();
            index = 0;
        }
        return index < leaf.bytes.length;
    }

    @Override
    public Byte next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return leaf.bytes[index++];
    }
}
