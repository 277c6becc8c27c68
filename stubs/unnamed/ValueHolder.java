package unnamed;

// Stands in for a library holder whose value a DisposableEffect clears.
public class ValueHolder {
    public Object value;
}
