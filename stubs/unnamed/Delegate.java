package unnamed;

// Stands in for the lookahead delegate of Compose ui's LayoutModifierNodeCoordinator.
public final class Delegate extends LookaheadMeasurer {
    public Delegate(CoordinatorBase coordinator) {
        super(coordinator);
    }
}
