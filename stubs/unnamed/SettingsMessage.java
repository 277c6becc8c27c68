package unnamed;

// Stands in for the metadata's TypeTable: types, field 1, and the first nullable index, field 2.
public final class SettingsMessage extends TableMessage {
    public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    /**
     * This starts at 0 here, while the metadata's TypeTable defaults first_nullable to -1, meaning
     * no nullable types.
     */
    public int firstNullable;
    public boolean hasFirstNullable;

    public SettingsMessage() {
    }

    public SettingsMessage(InputReader input) {
        super(input);
    }

    public static SettingsBuilder newBuilder(SettingsMessage prototype) {
        SettingsBuilder builder = new SettingsBuilder();
        builder.mergeSettings(prototype);
        return builder;
    }

    @Override
    protected boolean readField(InputReader input, int tag, ExtensionRegistry registry) {
        if (tag != 16) {
            return super.readField(input, tag, registry);
        }
        firstNullable = (int) input.readVarint();
        hasFirstNullable = true;
        return true;
    }
}
