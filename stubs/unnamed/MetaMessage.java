package unnamed;

// Stands in for the metadata's QualifiedNameTable: qualified names, field 1, each needing its
// short name (field 2).
public final class MetaMessage extends TableMessage {
    public static final MetaMessage DEFAULT_INSTANCE = new MetaMessage();

    public MetaMessage() {
    }

    public MetaMessage(InputReader input) {
        super(input);
    }

    @Override
    protected int entryRequiredField() {
        return 2;
    }
}
