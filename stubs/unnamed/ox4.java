package unnamed;

// Stands in for a library object a DisposableEffect releases with m().
public interface ox4 {
    void m();
}
