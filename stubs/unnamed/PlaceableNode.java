package unnamed;

// Stands in for Compose ui's LookaheadCapablePlaceable: whether it is placed for alignment only,
// and whether it is placed under a motion frame of reference (fixed position).
public abstract class PlaceableNode extends LayoutItem {
    public boolean placingForAlignment;
    public boolean fixedPosition;

    public void setFixedPosition(boolean fixedPosition) {
        this.fixedPosition = fixedPosition;
    }
}
