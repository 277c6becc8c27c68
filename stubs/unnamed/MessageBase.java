package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// Stands in for kotlin-reflect's shaded protobuf GeneratedMessageLite (and its extendable side): a
// message read from the wire format, keeping the fields it doesn't know and its extensions.
public abstract class MessageBase implements MessageContract {
    public ImmutableBytes unknownFields = ImmutableBytes.EMPTY;
    /** Registered extension fields by number, each occurrence as read (tag included). */
    public Map<Integer, List<ImmutableBytes>> extensions = Collections.emptyMap();

    protected MessageBase() {
    }

    protected MessageBase(ExtendableMessageBuilder builder) {
        unknownFields = builder.unknownFields;
        extensions = builder.buildExtensions();
    }

    /** Reads fields to the end of input; a malformed input throws with this message as read so far. */
    protected final void parse(InputReader input, ExtensionRegistry registry) {
        TreeMap<Integer, List<ImmutableBytes>> read = new TreeMap<>();
        try {
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (readField(input, tag, registry)) {
                    continue;
                }
                ImmutableBytes field = input.readRawField(tag);
                if (registry != null && registry.contains(getClass(), tag >>> 3)) {
                    read.computeIfAbsent(tag >>> 3, number -> new ArrayList<>()).add(field);
                } else {
                    unknownFields = unknownFields.concat(field);
                }
            }
        } catch (InvalidMessageError e) {
            e.unfinishedMessage = this;
            throw e;
        } finally {
            freeze();
            extensions = read;
        }
    }

    /** Reads the field of tag when it is one of this message's own; false leaves it unread. */
    protected abstract boolean readField(InputReader input, int tag, ExtensionRegistry registry);

    /** Makes the lists read so far unmodifiable. */
    protected void freeze() {
    }

    protected static boolean allInitialized(List entries) {
        for (Object entry : entries) {
            if (entry instanceof MessageContract && !((MessageContract) entry).isInitialized()) {
                return false;
            }
        }
        return true;
    }
}
