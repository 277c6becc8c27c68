package unnamed;

/** Stands in for Compose's LazyItemScope: the receiver its content lambdas get. */
public final class LazyItemScope {
    public static final LazyItemScope INSTANCE = new LazyItemScope();

    private LazyItemScope() {
    }
}
