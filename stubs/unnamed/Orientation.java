package unnamed;

/** Stands in for Compose foundation's Orientation, the axis a scrollable scrolls along. */
public enum Orientation {
    Vertical,
    Horizontal
}
