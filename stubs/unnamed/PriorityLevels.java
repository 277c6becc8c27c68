package unnamed;

// Stands in for kotlin-reflect's descriptor priority levels.
public final class PriorityLevels {
    /** The level of a descriptor that sets none. */
    public static final int NORMAL = 0;

    private PriorityLevels() {
    }
}
