package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Stands in for kotlin-reflect's shaded protobuf rope PieceIterator: the flat leaves of a byte
// string, left to right.
public final class LeafIterator implements Iterator<FlatBytes> {
    private final ArrayDeque<RopeByteString> pending = new ArrayDeque<>();
    private FlatBytes nextLeaf;

    public LeafIterator(ImmutableBytes root) {
        nextLeaf = descend(root);
    }

    private FlatBytes descend(ImmutableBytes node) {
        while (node instanceof RopeByteString) {
            RopeByteString rope = (RopeByteString) node;
            pending.push(rope);
            node = rope.left;
        }
        return (FlatBytes) node;
    }

    @Override
    public boolean hasNext() {
        return nextLeaf != null;
    }

    @Override
    public FlatBytes next() {
        if (nextLeaf == null) {
            throw new NoSuchElementException();
        }
        FlatBytes leaf = nextLeaf;
        // Empty right leaves are returned; the library's PieceIterator skips them.
        nextLeaf = pending.isEmpty() ? null : descend(pending.pop().right);
        return leaf;
    }
}
