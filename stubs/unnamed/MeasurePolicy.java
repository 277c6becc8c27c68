package unnamed;

/** Stands in for Compose UI's MeasurePolicy: which layout (column, row, box) a node is. */
public final class MeasurePolicy {
    static final MeasurePolicy COLUMN = new MeasurePolicy("column");
    static final MeasurePolicy ROW = new MeasurePolicy("row");
    static final MeasurePolicy BOX = new MeasurePolicy("box");
    public final String kind;

    private MeasurePolicy(String kind) {
        this.kind = kind;
    }
}
