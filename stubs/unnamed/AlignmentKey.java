package unnamed;

// Stands in for Compose ui's AlignmentLine; a horizontal line (such as a baseline) has a y position.
public class AlignmentKey {
    public final boolean horizontal;

    public AlignmentKey(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
