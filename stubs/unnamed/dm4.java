package unnamed;

// Stands in for Compose ui's TextActionModeCallback: the callback run when its action mode goes (h);
// a() drops it.
public class dm4 {
    public i4 h;

    public void a() {
        h = null;
    }
}
