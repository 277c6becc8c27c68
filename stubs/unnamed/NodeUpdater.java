package unnamed;

/** Stands in for Compose runtime's Updater: applies setters to the node being recorded. */
public final class NodeUpdater {
    public static void set(NodeSetter setter, Composer composer, Object value) {
        setter.apply(composer.currentNode(), value);
    }

    public static void setCompositeKeyHash(int hash, Composer composer, NodeSetter setter, Composer nodeComposer) {
        set(setter, nodeComposer, hash);
    }

    /** The key hash needs no reconciling: the tree is recorded anew each pass. */
    public static void syncKeyHash(Composer composer) {
    }
}
