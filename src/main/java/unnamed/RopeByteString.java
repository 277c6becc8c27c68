/*
 * Represents the concatenation of two ImmutableBytes, left then right, while keeping both parts as
 * they are. Each range operation splits its request at leftLength and recurses into one or both
 * halves. Where the work carries a running value, such as the hash or the UTF-8 state, the left
 * half's result is passed into the right half. depth and FIBONACCI_LENGTHS give the balance test.
 * The hash is computed on first use and cached, and 0 means it has not been computed yet.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class RopeByteString extends ImmutableBytes {
    public final ImmutableBytes left;
    /**
     * This is left.size(), the split point. Offsets below it fall in left; offsets at or above it
     * fall in right after leftLength is subtracted.
     */
    public final int leftLength;
    public final ImmutableBytes right;

    /**
     * depth is one more than the deeper child's depth.
     */
    public final int depth;
    public final int length;
    /**
     * 0 marks the hash as not yet computed. hashCode stores 1 in place of a real result of 0, so a
     * computed hash is never mistaken for an unset one.
     */
    public int hash = 0;

    public RopeByteString(ImmutableBytes left, ImmutableBytes right) {
        super();
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.length = right.size() + this.leftLength;
        this.depth = Math.max(left.getDepth(), right.getDepth()) + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableBytes)) {
            return false;
        }
        ImmutableBytes other = (ImmutableBytes) obj;
        int size = other.size();
        int total = this.length;
        // Sizes must match before any bytes are read, and two empty strings are equal without
        // comparing content.
        if (total != size) {
            return false;
        }
        if (total == 0) {
            return true;
        }
        // The shortcut applies only when both hashes are already cached. Different cached hashes
        // prove the strings differ, but equal hashes still need the byte comparison.
        if (this.hash != 0) {
            int otherHash = other.getHash();
            if (otherHash != 0 && this.hash != otherHash) {
                return false;
            }
        }
        // Walks both leaf sequences in step and compares each overlap of the current leaves. With
        // this rope as leaves of 3 and 5 bytes and other as one 8-byte leaf, it compares 3 bytes
        // at otherOffset 0, then 5 bytes from otherOffset 3, and reaches 8 == length.
        LeafIterator thisLeaves = new LeafIterator(this);
        FlatBytes thisLeaf = thisLeaves.next();
        LeafIterator otherLeaves = new LeafIterator(other);
        FlatBytes otherLeaf = otherLeaves.next();
        int thisOffset = 0;
        int otherOffset = 0;
        int compared = 0;
        while (true) {
            int thisRemaining = thisLeaf.bytes.length - thisOffset;
            int otherRemaining = otherLeaf.bytes.length - otherOffset;
            int min = Math.min(thisRemaining, otherRemaining);
            // At least one offset is always 0: both start at 0, and each step fully consumes the
            // shorter remainder, which resets that side's offset. equalsRange is therefore called
            // on the leaf that starts at 0, with the other leaf's offset passed in.
            if (!(thisOffset == 0 ? thisLeaf.equalsRange(otherLeaf, otherOffset, min) : otherLeaf.equalsRange(thisLeaf, thisOffset, min))) {
                return false;
            }
            compared += min;
            int expected = this.length;
            // compared can exceed length only if the leaves hold more bytes than size reports;
            // that case throws IllegalStateException.
            if (compared >= expected) {
                if (compared == expected) {
                    return true;
                }
                throw new IllegalStateException();
            }
            if (min == thisRemaining) {
                thisLeaf = thisLeaves.next();
                thisOffset = 0;
            } else {
                thisOffset += min;
            }
            if (min == otherRemaining) {
                otherLeaf = otherLeaves.next();
                otherOffset = 0;
            } else {
                otherOffset += min;
            }
        }
    }

    public static final int[] FIBONACCI_LENGTHS;

    static {
        // Fibonacci numbers up to int overflow, closed by Integer.MAX_VALUE
        ArrayList lengths = new ArrayList();
        int previous = 1;
        int next;
        // The loop adds 1, 1, 2, 3, 5, … and stops when the next sum overflows to a negative
        // value. Integer.MAX_VALUE is then appended to cap the table.
        for (int current = 1; current > 0; current = next) {
            lengths.add(Integer.valueOf(current));
            next = previous + current;
            previous = current;
        }
        lengths.add(Integer.MAX_VALUE);
        FIBONACCI_LENGTHS = new int[lengths.size()];
        for (int index = 0; index < FIBONACCI_LENGTHS.length; index++) {
            FIBONACCI_LENGTHS[index] = ((Number) lengths.get(index)).intValue();
        }
    }

    @Override
    public final int getDepth() {
        return this.depth;
    }

    @Override
    public final boolean isBalanced() {
        // The rope counts as balanced when its length reaches the table entry at index depth.
        // Depth 3 needs at least 3 bytes and depth 4 needs at least 5.
        return this.length >= FIBONACCI_LENGTHS[this.depth];
    }

    @Override
    public final boolean isValidUtf8() {
        // The left half's UTF-8 state is passed into the right half, so a multi-byte sequence
        // split across the boundary is checked as one sequence. The final state must be 0 for the
        // rope to be valid.
        int state = this.left.partialIsValidUtf8(0, 0, this.leftLength);
        ImmutableBytes rightPart = this.right;
        return rightPart.partialIsValidUtf8(state, 0, rightPart.size()) == 0;
    }

    @Override
    public final int partialHash(int h, int offset, int count) {
        ImmutableBytes leftPart = this.left;
        int split = this.leftLength;
        // A request lies wholly in left, wholly in right with the offset shifted, or straddles
        // both. With leftLength 10, offset 8 and count 5, it takes 2 bytes from left at 8, then 3
        // bytes from right at 0 seeded with the left result.
        if (offset + count <= split) {
            return leftPart.partialHash(h, offset, count);
        }
        ImmutableBytes rightPart = this.right;
        if (offset >= split) {
            return rightPart.partialHash(h, offset - split, count);
        }
        int leftCount = split - offset;
        return rightPart.partialHash(leftPart.partialHash(h, offset, leftCount), 0, count - leftCount);
    }

    @Override
    public final int partialIsValidUtf8(int state, int offset, int count) {
        ImmutableBytes leftPart = this.left;
        int split = this.leftLength;
        if (offset + count <= split) {
            return leftPart.partialIsValidUtf8(state, offset, count);
        }
        ImmutableBytes rightPart = this.right;
        if (offset >= split) {
            return rightPart.partialIsValidUtf8(state, offset - split, count);
        }
        int leftCount = split - offset;
        return rightPart.partialIsValidUtf8(leftPart.partialIsValidUtf8(state, offset, leftCount), 0, count - leftCount);
    }

    @Override
    public final void writeTo(OutputStream outputStream, int offset, int count) {
        ImmutableBytes leftPart = this.left;
        int split = this.leftLength;
        // The same three-way split is used here; in the straddling case left is written before
        // right, so the bytes come out in order.
        if (offset + count <= split) {
            leftPart.writeTo(outputStream, offset, count);
            return;
        }
        ImmutableBytes rightPart = this.right;
        if (offset >= split) {
            rightPart.writeTo(outputStream, offset - split, count);
            return;
        }
        int leftCount = split - offset;
        leftPart.writeTo(outputStream, offset, leftCount);
        rightPart.writeTo(outputStream, 0, count - leftCount);
    }

    @Override
    public final void copyToInternal(int sourceOffset, int targetOffset, int count, byte[] target) {
        ImmutableBytes leftPart = this.left;
        int split = this.leftLength;
        // The right part's bytes land at targetOffset + leftCount, directly after those copied
        // from left.
        if (sourceOffset + count <= split) {
            leftPart.copyToInternal(sourceOffset, targetOffset, count, target);
            return;
        }
        ImmutableBytes rightPart = this.right;
        if (sourceOffset >= split) {
            rightPart.copyToInternal(sourceOffset - split, targetOffset, count, target);
            return;
        }
        int leftCount = split - sourceOffset;
        leftPart.copyToInternal(sourceOffset, targetOffset, leftCount, target);
        rightPart.copyToInternal(0, targetOffset + leftCount, count - leftCount, target);
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final int hashCode() {
        int h = this.hash;
        if (h == 0) {
            int size = this.length;
            // The hash is seeded with the length and covers all bytes.
            int partialHash = partialHash(size, 0, size);
            h = partialHash == 0 ? 1 : partialHash;
            this.hash = h;
        }
        return h;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Iterator iterator() {
        return new RopeByteIterator(this);
    }
}
