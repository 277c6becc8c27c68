/*
 * Forwards reads and position queries to inner; remove, set and add throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

// Stands in for the list iterator of kotlin-reflect's shaded protobuf UnmodifiableLazyStringList:
// reads through inner, writes refused.
public final class UnmodifiableListIterator implements ListIterator {
    public ListIterator inner;

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public Object next() {
        return inner.next();
    }

    @Override
    public boolean hasPrevious() {
        return inner.hasPrevious();
    }

    @Override
    public Object previous() {
        return inner.previous();
    }

    @Override
    public int nextIndex() {
        return inner.nextIndex();
    }

    @Override
    public int previousIndex() {
        return inner.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
