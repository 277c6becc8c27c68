package unnamed;

/** Stands in for the library lambda class DefaultValues.defaultStyle is built from (kind 24). */
public final class SpacingValue {
    public final byte kind;

    public SpacingValue(byte kind) {
        this.kind = kind;
    }
}
