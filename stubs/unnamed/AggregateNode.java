package unnamed;

// Stands in for the Compose ui node kind (bit 0x20) a subtree visit hands to its block, through its handler.
public interface AggregateNode {
    NodeHandler getHandler();
}
