package unnamed;

/** Stands in for Compose runtime's Composer.Empty: what rememberedValue gives for a slot never written. */
public final class EmptyState {
    public static final EmptyState EMPTY = new EmptyState();

    private EmptyState() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
