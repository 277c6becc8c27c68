package unnamed;

// Stands in for Compose ui-graphics' GraphicsLayer a coordinator may draw into.
public class DrawLayer {
}
