package unnamed;

// Stands in for a library object a DisposableEffect releases.
public interface Releasable {
    void release();
}
