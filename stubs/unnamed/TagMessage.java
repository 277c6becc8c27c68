/*
 * Keeps each field-1 entry as raw bytes, then freezes the list read-only.
 */
package unnamed;

import java.util.List;

// Stands in for the metadata's StringTable: the strings, field 1, kept as bytes until read.
public final class TagMessage extends TableMessage {
    public static final TagMessage DEFAULT_INSTANCE = new TagMessage();

    public TagMessage() {
        entries = MutableByteStringList.EMPTY;
    }

    public TagMessage(InputReader input) {
        super(input);
    }

    @Override
    protected List newEntries() {
        return new MutableByteStringList();
    }

    @Override
    protected boolean readField(InputReader input, int tag, ExtensionRegistry registry) {
        if (tag != 10) {
            return false;
        }
        ((MutableByteStringList) entries).addByteString(input.readBytes());
        return true;
    }

    @Override
    protected void freeze() {
        entries = ((MutableByteStringList) entries).asReadOnly();
    }
}
