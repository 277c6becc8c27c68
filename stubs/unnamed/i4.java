package unnamed;

// Stands in for the callback run when a text action mode goes.
public interface i4 {
    void g();
}
