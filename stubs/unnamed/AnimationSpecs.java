package unnamed;

/** Stands in for Compose animation's SpringSpec (spring()): damping ratio, stiffness, visibility threshold. */
public final class AnimationSpecs {
    /** The default spring. */
    public static final AnimationSpecs defaultSpec = new AnimationSpecs(1f, 1500f, null);
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public AnimationSpecs(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    /** Default-mask bits 0-2 give no bounce (1), medium stiffness (1500) and no threshold. */
    public static AnimationSpecs spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new AnimationSpecs((defaults & 1) != 0 ? 1f : dampingRatio, (defaults & 2) != 0 ? 1500f : stiffness,
                (defaults & 4) != 0 ? null : visibilityThreshold);
    }
}
