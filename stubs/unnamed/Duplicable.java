package unnamed;

// Stands in for the library interface ModifierNode implements.
public interface Duplicable {
}
