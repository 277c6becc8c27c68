package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stands in for the builders of the metadata's QualifiedNameTable (kind 1),
// VersionRequirementTable (kind 2) and StringTable (kind 3).
public class SharedMessageBuilder {
    public final byte kind;
    public List entries;
    /** Whether entries is this builder's own copy, safe to append to. */
    public boolean ownsEntries;
    public ImmutableBytes unknownFields = ImmutableBytes.EMPTY;

    public SharedMessageBuilder(byte kind) {
        this.kind = kind;
    }

    public void mergeMeta(MetaMessage other) {
        merge(other);
    }

    public void mergeExtra(ExtraMessage other) {
        merge(other);
    }

    public void mergeTag(TagMessage other) {
        merge(other);
    }

    public MetaMessage buildMeta() {
        return fill(new MetaMessage());
    }

    public ExtraMessage buildExtra() {
        return fill(new ExtraMessage());
    }

    public TagMessage buildTag() {
        return fill(new TagMessage());
    }

    /** An empty list takes other's entries shared; a filled one is copied once, then appended to. */
    protected void merge(TableMessage other) {
        if (!other.entries.isEmpty()) {
            if (entries.isEmpty()) {
                entries = other.entries;
                ownsEntries = false;
            } else {
                if (!ownsEntries) {
                    entries = kind == 3 ? new MutableByteStringList(entries) : new ArrayList(entries);
                    ownsEntries = true;
                }
                entries.addAll(other.entries);
            }
        }
        unknownFields = unknownFields.concat(other.unknownFields);
    }

    protected <T extends TableMessage> T fill(T message) {
        if (ownsEntries) {
            entries = kind == 3 ? ((MutableByteStringList) entries).asReadOnly() : Collections.unmodifiableList(entries);
            ownsEntries = false;
        }
        message.entries = entries;
        message.unknownFields = unknownFields;
        return message;
    }
}
