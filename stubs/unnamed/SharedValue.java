package unnamed;

/** Stands in for the library's shared int holder behind SharedDefaults.DEFAULT. */
public final class SharedValue {
    public int value;

    public SharedValue(int value) {
        this.value = value;
    }
}
