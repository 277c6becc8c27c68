package unnamed;

// Stands in for a library type ModifierNode names in its abstract methods.
public interface NodeOptions {
}
