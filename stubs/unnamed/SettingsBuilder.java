package unnamed;

import java.util.Collections;

// Stands in for the builder of the metadata's TypeTable.
public final class SettingsBuilder extends SharedMessageBuilder {
    /**
     * This starts at 0 here, while the metadata's TypeTable defaults first_nullable to -1.
     */
    public int firstNullable;
    public boolean hasFirstNullable;

    public SettingsBuilder() {
        super((byte) 0);
        entries = Collections.emptyList();
    }

    public void mergeSettings(SettingsMessage other) {
        merge(other);
        if (other.hasFirstNullable) {
            firstNullable = other.firstNullable;
            hasFirstNullable = true;
        }
    }

    public SettingsMessage build() {
        SettingsMessage message = fill(new SettingsMessage());
        message.firstNullable = firstNullable;
        message.hasFirstNullable = hasFirstNullable;
        return message;
    }
}
