package unnamed;

// Stands in for the closeable a library holder keeps in its state.
public class lo {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
