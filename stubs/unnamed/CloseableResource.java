package unnamed;

// Stands in for the closeable a library holder keeps in its state.
public class CloseableResource {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
