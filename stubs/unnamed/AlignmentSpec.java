package unnamed;

/** Stands in for the alignment lambda Compose foundation gives a spaced arrangement (kind 2 here). */
public final class AlignmentSpec {
    public final byte kind;

    public AlignmentSpec(byte kind) {
        this.kind = kind;
    }
}
