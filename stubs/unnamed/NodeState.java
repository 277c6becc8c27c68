package unnamed;

// Stands in for the state a library node starts in (EMPTY).
public final class NodeState {
    public static final NodeState EMPTY = new NodeState();
}
