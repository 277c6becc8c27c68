package unnamed;

/**
 * Holds one ResultPayload; the constructor accepts null without any check.
 */
public final class ResultWrapper {
    public final ResultPayload value;

    public ResultWrapper(ResultPayload value) {
        this.value = value;
    }
}
