/*
 * Presents a MutableByteStringList as a read-only List. Reads such as get, getByteString, size and
 * both iterator kinds go to the delegate, and addByteString throws UnsupportedOperationException.
 * Because the view keeps a reference to the delegate and holds no content of its own, later
 * changes to the delegate show through the view.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ByteStringListView extends AbstractList<Object> implements RandomAccess, ByteStringList {
    public final MutableByteStringList delegate;

    public ByteStringListView(MutableByteStringList delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final ByteStringListView asReadOnly() {
        // The view is already read-only, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final List asUnmodifiableList() {
        // This wraps the delegate's backing list field, not this view, so its reads skip the
        // String cast in get.
        return Collections.unmodifiableList(this.delegate.list);
    }

    @Override
    public final void addByteString(FlatBytes bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(int index) {
        // The delegate must return a String at this index; any other type makes the cast throw
        // ClassCastException.
        return (String) this.delegate.get(index);
    }

    @Override
    public final ImmutableBytes getByteString(int index) {
        return this.delegate.getByteString(index);
    }

    @Override
    public final Iterator iterator() {
        UnmodifiableIterator wrapper = new UnmodifiableIterator();
        wrapper.inner = this.delegate.iterator();
        return wrapper;
    }

    @Override
    public final ListIterator listIterator(int index) {
        UnmodifiableListIterator wrapper = new UnmodifiableListIterator();
        wrapper.inner = this.delegate.listIterator(index);
        return wrapper;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
