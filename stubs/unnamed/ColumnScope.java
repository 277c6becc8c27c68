package unnamed;

/** Stands in for Compose's ColumnScope: the receiver its content lambdas get. */
public final class ColumnScope {
    public static final ColumnScope INSTANCE = new ColumnScope();

    private ColumnScope() {
    }
}
