package unnamed;

// Stands in for a library subscription, active while a is set.
public class sv0 {
    public boolean a;
}
