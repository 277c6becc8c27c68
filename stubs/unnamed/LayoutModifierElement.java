package unnamed;

// Stands in for Compose ui's LayoutModifierNode: measures the wrapped coordinator under the
// modifier's rules and gives its intrinsic sizes; scope is the modifier's own coordinator.
public interface LayoutModifierElement {
    MeasureResult measure(CoordinatorBase scope, CoordinatorBase measurable, long constraints);

    int minIntrinsicWidth(CoordinatorBase scope, CoordinatorBase measurable, int height);

    int minIntrinsicHeight(CoordinatorBase scope, CoordinatorBase measurable, int width);

    int maxIntrinsicWidth(CoordinatorBase scope, CoordinatorBase measurable, int height);

    int maxIntrinsicHeight(CoordinatorBase scope, CoordinatorBase measurable, int width);
}
