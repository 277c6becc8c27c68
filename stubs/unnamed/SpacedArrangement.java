package unnamed;

/** Stands in for Compose foundation's Arrangement.spacedBy: the space between children. */
public final class SpacedArrangement extends Arrangement {
    public final float space;
    public final AlignmentSpec alignment;

    public SpacedArrangement(float space, AlignmentSpec alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
