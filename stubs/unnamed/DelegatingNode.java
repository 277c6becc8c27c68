package unnamed;

// Stands in for Compose ui's DelegatingNode: a modifier node whose delegates form a chain from delegate.
public class DelegatingNode extends ModifierElementNode {
    public ModifierElementNode delegate;
}
