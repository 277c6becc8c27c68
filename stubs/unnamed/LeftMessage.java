package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

// Stands in for the metadata's Package: functions (field 3), properties (4) and type aliases (5),
// each needing its name (field 2), the type table (30) and the version requirement table (32).
public final class LeftMessage extends MessageBase {
    public static final LeftMessage DEFAULT_INSTANCE = new LeftMessage();
    public static final BiFunction<InputReader, ExtensionRegistry, LeftMessage> PARSER = LeftMessage::new;

    public List firstList = Collections.emptyList();
    public List secondList = Collections.emptyList();
    public List thirdList = Collections.emptyList();
    public SettingsMessage settings = SettingsMessage.DEFAULT_INSTANCE;
    public ExtraMessage extra = ExtraMessage.DEFAULT_INSTANCE;
    /** Bit 1: settings set, bit 2: extra set. */
    public int presenceBits;

    private LeftMessage() {
    }

    public LeftMessage(ExtendableMessageBuilder builder) {
        super(builder);
    }

    public LeftMessage(InputReader input, ExtensionRegistry registry) {
        firstList = new ArrayList();
        secondList = new ArrayList();
        thirdList = new ArrayList();
        parse(input, registry);
    }

    @Override
    protected boolean readField(InputReader input, int tag, ExtensionRegistry registry) {
        switch (tag) {
            case 26:
                firstList.add(new EntryMessage(input.readMessage(), 2));
                return true;
            case 34:
                secondList.add(new EntryMessage(input.readMessage(), 2));
                return true;
            case 42:
                thirdList.add(new EntryMessage(input.readMessage(), 2));
                return true;
            // A repeated table field replaces the earlier one, where the library's generated
            // parser merges them.
            case 242:
                settings = new SettingsMessage(input.readMessage());
                presenceBits |= 1;
                return true;
            case 258:
                extra = new ExtraMessage(input.readMessage());
                presenceBits |= 2;
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void freeze() {
        firstList = Collections.unmodifiableList(firstList);
        secondList = Collections.unmodifiableList(secondList);
        thirdList = Collections.unmodifiableList(thirdList);
    }

    @Override
    public boolean isInitialized() {
        return allInitialized(firstList) && allInitialized(secondList) && allInitialized(thirdList) && settings.isInitialized()
                && extra.isInitialized();
    }
}
