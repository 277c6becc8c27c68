package unnamed;

/** Stands in for Compose animation's vector-to-colour half of a converter, in the given colour space. */
public final class ColorKeyframes {
    public final int colorSpace;
    public final byte kind;

    public ColorKeyframes(int colorSpace, byte kind) {
        this.colorSpace = colorSpace;
        this.kind = kind;
    }
}
