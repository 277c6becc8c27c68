package unnamed;

/** Stands in for Compose's RowScope: the receiver its content lambdas get. */
public final class RowScope {
    public static final RowScope INSTANCE = new RowScope();

    private RowScope() {
    }
}
