package unnamed;

// Stands in for a library holder whose value (d) a DisposableEffect clears.
public class al2 {
    public Object d;
}
