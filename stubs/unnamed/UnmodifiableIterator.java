package unnamed;

import java.util.Iterator;

// Stands in for the iterator of kotlin-reflect's shaded protobuf UnmodifiableLazyStringList:
// reads through inner, remove refused (Iterator's default).
public final class UnmodifiableIterator implements Iterator {
    public Iterator inner;

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public Object next() {
        return inner.next();
    }
}
