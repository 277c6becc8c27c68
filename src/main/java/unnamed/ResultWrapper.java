package unnamed;

/**
 * Holds one value; the constructor accepts null without any check.
 */
public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }
}
