package unnamed;

/** Stands in for Compose animation's TwoWayConverter for colours (both halves). */
public final class AnimationState {
    public final ColorConverter toVector;
    public final ColorKeyframes fromVector;

    public AnimationState(ColorConverter toVector, ColorKeyframes fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
