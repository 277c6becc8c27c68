package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Base of the stand-ins for the metadata's tables (string, qualified-name, type and
// version-requirement table): a list of entries in field 1.
public abstract class TableMessage extends MessageBase {
    public List entries = Collections.emptyList();

    protected TableMessage() {
    }

    protected TableMessage(InputReader input) {
        entries = newEntries();
        parse(input, null);
    }

    protected List newEntries() {
        return new ArrayList();
    }

    /** The field each entry must have, 0 when none. */
    protected int entryRequiredField() {
        return 0;
    }

    @Override
    protected boolean readField(InputReader input, int tag, ExtensionRegistry registry) {
        if (tag != 10) {
            return false;
        }
        entries.add(new EntryMessage(input.readMessage(), entryRequiredField()));
        return true;
    }

    @Override
    protected void freeze() {
        entries = Collections.unmodifiableList(entries);
    }

    @Override
    public boolean isInitialized() {
        return allInitialized(entries);
    }
}
