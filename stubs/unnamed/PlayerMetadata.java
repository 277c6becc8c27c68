package unnamed;

// Stands in for a library type PlayerState holds in a field.
public interface PlayerMetadata {
}
