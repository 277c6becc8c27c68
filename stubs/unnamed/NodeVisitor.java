package unnamed;

// Stands in for the block of Compose ui's visitSubtreeIf.
public interface NodeVisitor {
}
