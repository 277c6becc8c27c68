package unnamed;

// Stands in for a node's answer to a subtree visit's block: true skips the node's children.
public interface NodeHandler {
    boolean handle(NodeVisitor block);
}
