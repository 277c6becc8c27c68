package unnamed;

// Stands in for the Density a Compose placement scope is.
public interface PlacementContext {
}
