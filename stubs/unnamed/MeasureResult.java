package unnamed;

// Stands in for Compose ui's MeasureResult: the measured size and the placement of the children.
public interface MeasureResult {
    int getWidth();

    int getHeight();

    void placeChildren();
}
