/*
 * Checks three byte-string classes: FlatBytes over a single array, RopeByteString joining two byte
 * strings, and ByteStringListView as a read-only view over a MutableByteStringList. flat encodes
 * with ISO-8859-1, one byte per character, so each test string reads as exactly its bytes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import org.junit.Test;

public class ByteStringFragmentsTest {
    private static FlatBytes flat(String text) {
        return new FlatBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static RopeByteString rope(String left, String right) {
        return new RopeByteString(flat(left), flat(right));
    }

    @Test
    public void ropesOfDifferentSplitsAreEqualAndHashLikeTheFlatBytes() {
        // The same eight bytes split at different points must compare equal and hash like the flat
        // bytes, so equality and hashCode depend on content, not on where the split falls.
        RopeByteString first = rope("abc", "defgh");
        RopeByteString second = rope("abcd", "efgh");
        assertEquals(first, second);
        assertEquals(flat("abcdefgh").hashCode(), first.hashCode());
        assertEquals(flat("abcdefgh").hashCode(), second.hashCode());
        assertEquals(first, flat("abcdefgh"));
        // A differing last byte or a missing one breaks equality.
        assertFalse(first.equals(rope("abc", "defgX")));
        assertFalse(first.equals(rope("abc", "defg")));
    }

    @Test
    public void depthGrowsPerJoinAndBalanceFollowsTheFibonacciTable() {
        RopeByteString once = rope("abc", "defgh");
        assertEquals(8, once.size());
        // A rope of two flat pieces has depth 1, and eight bytes at that depth count as balanced.
        assertEquals(1, once.getDepth());
        assertTrue(once.isBalanced());
        ImmutableBytes nested = flat("a");
        // Each pass makes the previous result the left child, adding one level: five joins give
        // depth 5 over six bytes, which fails the balance check.
        for (int i = 0; i < 5; i++) {
            nested = new RopeByteString(nested, flat("b"));
        }
        assertEquals(5, nested.getDepth());
        assertFalse(nested.isBalanced());
        assertEquals(46, RopeByteString.FIBONACCI_LENGTHS.length);
        // The table starts 1, 2, 3, 5, 8, 13, each entry being the sum of the two before it.
        assertEquals("[1, 2, 3, 5, 8, 13]", Arrays.toString(Arrays.copyOf(RopeByteString.FIBONACCI_LENGTHS, 6)));
    }

    @Test
    public void utf8StateCarriesAcrossTheJoin() {
        // 0x61 is ASCII, and 0xC3 opens a two-byte UTF-8 sequence.
        byte[] a = {0x61, (byte) 0xC3};
        // 0xA9 is a continuation byte, so the sequence completes across the join.
        assertTrue(new RopeByteString(new FlatBytes(a), new FlatBytes(new byte[] {(byte) 0xA9})).isValidUtf8());
        // 0x41 is not a continuation byte, so the sequence is broken.
        assertFalse(new RopeByteString(new FlatBytes(a), new FlatBytes(new byte[] {0x41})).isValidUtf8());
        // An empty right side leaves the sequence unfinished, which is invalid.
        assertFalse(new RopeByteString(new FlatBytes(a), flat("")).isValidUtf8());
    }

    @Test
    public void writeToAndIterationCrossTheJoin() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Offset 2 and length 3 take "c" from the left piece and "de" from the right.
        rope("abc", "defgh").writeTo(out, 2, 3);
        assertEquals("cde", out.toString(StandardCharsets.ISO_8859_1));
        StringBuilder read = new StringBuilder();
        for (Iterator<?> it = rope("abc", "defgh").iterator(); it.hasNext(); ) {
            // The iterator yields boxed Byte values.
            read.append((char) (byte) (Byte) it.next());
        }
        assertEquals("abcdefgh", read.toString());
        byte[] copy = new byte[4];
        // Copies four bytes from source offset 1 to target offset 0, giving "bcde" across the
        // join.
        rope("abc", "defgh").copyToInternal(1, 0, 4, copy);
        assertEquals("bcde", new String(copy, StandardCharsets.ISO_8859_1));
    }

    @Test
    public void listViewShowsLaterAddsAndRefusesWrites() {
        MutableByteStringList delegate = new MutableByteStringList();
        delegate.add("one");
        ByteStringListView view = new ByteStringListView(delegate);
        // Added after the view was made, and the view still shows it, so the view reads through
        // rather than copying.
        delegate.addByteString(flat("two"));
        // The view reads as a list of strings, while getByteString gives the bytes.
        assertEquals(Arrays.asList("one", "two"), view);
        assertEquals(flat("one"), view.getByteString(0));
        // Every write path is refused: direct adds, removal through an iterator, set through a
        // list iterator, and the unmodifiable list.
        assertThrows(UnsupportedOperationException.class, () -> view.add("three"));
        assertThrows(UnsupportedOperationException.class, () -> view.addByteString(flat("three")));
        assertThrows(UnsupportedOperationException.class, () -> {
            Iterator<Object> it = view.iterator();
            it.next();
            it.remove();
        });
        assertThrows(UnsupportedOperationException.class, () -> view.listIterator(0).set("x"));
        assertThrows(UnsupportedOperationException.class, () -> view.asUnmodifiableList().add("three"));
        // None of the refused writes reached the delegate.
        assertEquals(2, delegate.size());
    }
}
