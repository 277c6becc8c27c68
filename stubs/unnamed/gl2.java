package unnamed;

// Stands in for a library handle a DisposableEffect closes: flagged (f), its count reset (d), then c() run.
public abstract class gl2 {
    public boolean f;
    public int d;

    public abstract void c();
}
