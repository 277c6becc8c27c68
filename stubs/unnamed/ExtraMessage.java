package unnamed;

// Stands in for the metadata's VersionRequirementTable: version requirements, field 1.
public final class ExtraMessage extends TableMessage {
    public static final ExtraMessage DEFAULT_INSTANCE = new ExtraMessage();

    public ExtraMessage() {
    }

    public ExtraMessage(InputReader input) {
        super(input);
    }
}
