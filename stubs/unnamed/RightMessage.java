package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

// Stands in for the metadata's PackageFragment: the string table (field 1), the qualified-name
// table (2), the package (3), classes (4, each needing its fq name, field 3) and file annotations
// (5, each needing its id, field 1).
public final class RightMessage extends MessageBase {
    public static final RightMessage DEFAULT_INSTANCE = new RightMessage();
    public static final BiFunction<InputReader, ExtensionRegistry, RightMessage> PARSER = RightMessage::new;

    public TagMessage tag = TagMessage.DEFAULT_INSTANCE;
    public MetaMessage meta = MetaMessage.DEFAULT_INSTANCE;
    public LeftMessage left = LeftMessage.DEFAULT_INSTANCE;
    public List firstList = Collections.emptyList();
    public List secondList = Collections.emptyList();
    /** Bit 1: tag set, bit 2: meta set, bit 4: left set. */
    public int presenceBits;

    private RightMessage() {
    }

    public RightMessage(ExtendableMessageBuilder builder) {
        super(builder);
    }

    public RightMessage(InputReader input, ExtensionRegistry registry) {
        firstList = new ArrayList();
        secondList = new ArrayList();
        parse(input, registry);
    }

    @Override
    protected boolean readField(InputReader input, int fieldTag, ExtensionRegistry registry) {
        switch (fieldTag) {
            case 10:
                // A repeated field replaces the earlier submessage here, whereas generated
                // protobuf code merges the new one into it; the same holds for fields 2 and 3.
                tag = new TagMessage(input.readMessage());
                presenceBits |= 1;
                return true;
            case 18:
                meta = new MetaMessage(input.readMessage());
                presenceBits |= 2;
                return true;
            case 26:
                left = new LeftMessage(input.readMessage(), registry);
                presenceBits |= 4;
                return true;
            case 34:
                firstList.add(new EntryMessage(input.readMessage(), 3));
                return true;
            case 42:
                secondList.add(new EntryMessage(input.readMessage(), 1));
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void freeze() {
        firstList = Collections.unmodifiableList(firstList);
        secondList = Collections.unmodifiableList(secondList);
    }

    @Override
    public boolean isInitialized() {
        // Extensions are not checked here, while the generated message also requires its
        // extensions to be initialized.
        return meta.isInitialized() && left.isInitialized() && allInitialized(firstList) && allInitialized(secondList);
    }
}
