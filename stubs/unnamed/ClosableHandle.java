package unnamed;

// Stands in for a library handle a DisposableEffect closes: flagged closed, its count reset, then
// onClosed() run.
public abstract class ClosableHandle {
    public boolean closed;
    public int count;

    public abstract void onClosed();
}
