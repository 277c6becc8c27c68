package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

// Stands in for kotlin-reflect's shaded protobuf LazyStringArrayList: strings and byte strings
// kept as given, bytes decoded when first read as a string.
public final class MutableByteStringList extends AbstractList<String> implements RandomAccess, ByteStringList {
    public static final ByteStringListView EMPTY = new ByteStringListView(new MutableByteStringList());

    public final ArrayList<Object> list;

    public MutableByteStringList() {
        list = new ArrayList<>();
    }

    public MutableByteStringList(List<?> from) {
        list = new ArrayList<>(from);
    }

    @Override
    public String get(int index) {
        Object element = list.get(index);
        if (element instanceof String) {
            return (String) element;
        }
        ImmutableBytes bytes = (ImmutableBytes) element;
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        // Only valid UTF-8 gives back the same bytes, so only then the string replaces them.
        if (bytes.isValidUtf8()) {
            list.set(index, text);
        }
        return text;
    }

    @Override
    public ImmutableBytes getByteString(int index) {
        Object element = list.get(index);
        if (element instanceof ImmutableBytes) {
            return (ImmutableBytes) element;
        }
        FlatBytes bytes = new FlatBytes(((String) element).getBytes(StandardCharsets.UTF_8));
        list.set(index, bytes);
        return bytes;
    }

    /**
     * set and remove are not overridden, so AbstractList throws UnsupportedOperationException for
     * them, while protobuf's LazyStringArrayList supports both.
     */
    @Override
    public void add(int index, String element) {
        list.add(index, element);
        modCount++;
    }

    @Override
    public void addByteString(FlatBytes bytes) {
        list.add(bytes);
        modCount++;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public ByteStringListView asReadOnly() {
        return new ByteStringListView(this);
    }

    @Override
    public List asUnmodifiableList() {
        return Collections.unmodifiableList(list);
    }
}
