package unnamed;

// Stands in for Compose ui's alignment line lookup outside lookahead: the wrapped coordinator's
// line, moved by where it is placed; Integer.MIN_VALUE when it has no such line.
public final class AlignmentSupport {
    public static int computeAlignment(CoordinatorBase coordinator, AlignmentKey line) {
        CoordinatorBase wrapped = coordinator.wrapped;
        int value = wrapped.calculateAlignmentLine(line);
        if (value == Integer.MIN_VALUE) {
            return value;
        }
        return value + (line.horizontal ? (int) wrapped.position : (int) (wrapped.position >> 32));
    }
}
