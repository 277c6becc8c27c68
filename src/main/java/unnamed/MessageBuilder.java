/*
 * Protobuf-style builder serving two message shapes chosen by kind. Kind 0 assembles a LeftMessage
 * from three lists plus settings and extra submessages. Kind 1 assembles a RightMessage from tag,
 * meta and left submessages plus two lists. The fields are shared between the shapes, so one slot
 * may hold a list in one kind and a submessage in the other, and flags has a per-kind meaning.
 * Merging adopts incoming lists by reference and copies them into an ArrayList only when
 * appending; building freezes any private copy as unmodifiable. Parsing, cloning and mergeFrom all
 * route through the kind-specific merge methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends ExtendableMessageBuilder {
    /**
     * Selects the shape: 0 means LeftMessage, and any other value means RightMessage, since every
     * switch handles the second shape as its default case.
     */
    public final byte kind;
    /**
     * Kind 0: bits 1, 2 and 4 mean items, secondItems and thirdListOrTag are private mutable
     * copies, and bits 8 and 16 mean the settings and extra are set. Kind 1: bits 1, 2 and 4 mean
     * tag, meta and left are set, and bits 8 and 16 mark items and secondItems as private copies.
     */
    public int flags;
    public List items;
    public List secondItems;
    /**
     * Holds a List in kind 0 and a TagMessage in kind 1; the casts in build and merge rely on kind
     * being final.
     */
    public Object thirdListOrTag;
    public MessageBase settingsOrMeta;
    public MessageBase extraOrLeft;

    public MessageBuilder(byte kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 starts with empty immutable lists, default submessages and flags zero, so the first
     * merged list is adopted rather than copied.
     */
    public static MessageBuilder createDefault() {
        MessageBuilder builder = new MessageBuilder((byte) 0);
        List emptyList = Collections.emptyList();
        builder.items = emptyList;
        builder.secondItems = emptyList;
        builder.thirdListOrTag = emptyList;
        builder.settingsOrMeta = SettingsMessage.DEFAULT_INSTANCE;
        builder.extraOrLeft = ExtraMessage.DEFAULT_INSTANCE;
        return builder;
    }

    /**
     * Kind 1 keeps tag, meta and left in the shared slots, so thirdListOrTag starts as a
     * TagMessage rather than a list.
     */
    public static MessageBuilder createAlternate() {
        MessageBuilder builder = new MessageBuilder((byte) 1);
        builder.thirdListOrTag = TagMessage.DEFAULT_INSTANCE;
        builder.settingsOrMeta = MetaMessage.DEFAULT_INSTANCE;
        builder.extraOrLeft = LeftMessage.DEFAULT_INSTANCE;
        List emptyList = Collections.emptyList();
        builder.items = emptyList;
        builder.secondItems = emptyList;
        return builder;
    }

    @Override
    public final MessageContract build() {
        // Throws UninitializedMessageError when the built message reports itself uninitialized,
        // whereas buildLeft and buildRight return their result without this check.
        switch (this.kind) {
            case 0:
                LeftMessage messageLeft = buildLeft();
                if (messageLeft.isInitialized()) {
                    return messageLeft;
                }
                throw new UninitializedMessageError();
            default:
                RightMessage messageRight = buildRight();
                if (messageRight.isInitialized()) {
                    return messageRight;
                }
                throw new UninitializedMessageError();
        }
    }

    @Override
    public final Object clone() {
        // Copies by building the current state and merging it into a fresh builder. Building
        // freezes this builder's private lists and clears their ownership bits, so later appends
        // on either builder copy first instead of touching the shared lists.
        switch (this.kind) {
            case 0:
                MessageBuilder leftCopy = createDefault();
                leftCopy.mergeLeft(buildLeft());
                return leftCopy;
            default:
                MessageBuilder rightCopy = createAlternate();
                rightCopy.mergeRight(buildRight());
                return rightCopy;
        }
    }

    @Override
    public final MessageBuilderBase parsePartialFrom(InputReader input, ExtensionRegistry registry) {
        // The finally block merges whatever message was produced. On success that is the full
        // message. On a parse error it is the unfinished message carried by the exception, so
        // fields read before the failure are kept before the error propagates. If the exception
        // carries no partial message, nothing is merged.
        switch (this.kind) {
            case 0:
                LeftMessage leftMessage = null;
                try {
                    try {
                        LeftMessage.PARSER.getClass();
                        leftMessage = new LeftMessage(input, registry);
                        return this;
                    } catch (InvalidMessageError e) {
                        leftMessage = (LeftMessage) e.unfinishedMessage;
                        throw e;
                    }
                } finally {
                    if (leftMessage != null) {
                        mergeLeft(leftMessage);
                    }
                }
            default:
                RightMessage rightMessage = null;
                try {
                    try {
                        RightMessage.PARSER.getClass();
                        rightMessage = new RightMessage(input, registry);
                        return this;
                    } catch (InvalidMessageError e) {
                        rightMessage = (RightMessage) e.unfinishedMessage;
                        throw e;
                    }
                } finally {
                    if (rightMessage != null) {
                        mergeRight(rightMessage);
                    }
                }
        }
    }

    @Override
    public final MessageBuilderBase mergeFrom(MessageBase message) {
        // The argument is cast to the kind's message type, so passing the other shape throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                mergeLeft((LeftMessage) message);
                return this;
            default:
                mergeRight((RightMessage) message);
                return this;
        }
    }

    /**
     * The result shares the builder's lists. Any private ArrayList is first wrapped as
     * unmodifiable and its ownership bit cleared, so the next merge copies before appending
     * instead of mutating the built message.
     */
    public LeftMessage buildLeft() {
        LeftMessage messageLeft = new LeftMessage(this);
        // The snapshot keeps the original bits 8 and 16 for the presence step, while the list
        // steps clear bits 1, 2 and 4 of flags.
        int flagsSnapshot = this.flags;
        int presence = 1;
        if ((flagsSnapshot & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.flags &= -2;
        }
        messageLeft.firstList = this.items;
        if ((this.flags & 2) == 2) {
            this.secondItems = Collections.unmodifiableList(this.secondItems);
            this.flags &= -3;
        }
        messageLeft.secondList = this.secondItems;
        if ((this.flags & 4) == 4) {
            this.thirdListOrTag = Collections.unmodifiableList((List) this.thirdListOrTag);
            this.flags &= -5;
        }
        messageLeft.thirdList = (List) this.thirdListOrTag;
        // Presence bit 1 means settings were set (flag 8) and bit 2 means extra was set (flag 16).
        // Example: flags 24 gives presence 3, and flags 16 gives presence 0 then 2.
        if ((flagsSnapshot & 8) != 8) {
            presence = 0;
        }
        messageLeft.settings = (SettingsMessage) this.settingsOrMeta;
        if ((flagsSnapshot & 16) == 16) {
            presence |= 2;
        }
        messageLeft.extra = (ExtraMessage) this.extraOrLeft;
        messageLeft.presenceBits = presence;
        return messageLeft;
    }

    public RightMessage buildRight() {
        RightMessage messageRight = new RightMessage(this);
        int flagsSnapshot = this.flags;
        // Flag bits 1, 2 and 4 map straight onto the presence bits for tag, meta and left.
        // Example: flags 5 gives presence 1, then 1|4 = 5.
        int presence = ((flagsSnapshot & 1) == 1 ? 1 : 0) | 0;
        messageRight.tag = (TagMessage) this.thirdListOrTag;
        if ((flagsSnapshot & 2) == 2) {
            presence |= 2;
        }
        messageRight.meta = (MetaMessage) this.settingsOrMeta;
        if ((flagsSnapshot & 4) == 4) {
            presence |= 4;
        }
        messageRight.left = (LeftMessage) this.extraOrLeft;
        // Bits 8 and 16 are list ownership bits, not presence bits, so they are cleared after
        // freezing and never reach presenceBits.
        if ((flagsSnapshot & 8) == 8) {
            this.items = Collections.unmodifiableList(this.items);
            this.flags &= -9;
        }
        messageRight.firstList = this.items;
        if ((this.flags & 16) == 16) {
            this.secondItems = Collections.unmodifiableList(this.secondItems);
            this.flags &= -17;
        }
        messageRight.secondList = this.secondItems;
        messageRight.presenceBits = presence;
        return messageRight;
    }

    public void mergeLeft(LeftMessage other) {
        // Merging the shared default instance is skipped by an identity check.
        if (other == LeftMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.firstList.isEmpty()) {
            // An empty current list is replaced by the incoming list itself, and the ownership bit
            // is cleared because that list is not ours to mutate. Otherwise the current list is
            // copied once into an ArrayList, setting the bit, before appending. Example: items [a]
            // merged with [b] copies to a new list [a, b] and sets bit 1.
            if (this.items.isEmpty()) {
                this.items = other.firstList;
                this.flags &= -2;
            } else {
                if ((this.flags & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.flags |= 1;
                }
                this.items.addAll(other.firstList);
            }
        }
        if (!other.secondList.isEmpty()) {
            if (this.secondItems.isEmpty()) {
                this.secondItems = other.secondList;
                this.flags &= -3;
            } else {
                if ((this.flags & 2) != 2) {
                    this.secondItems = new ArrayList(this.secondItems);
                    this.flags |= 2;
                }
                this.secondItems.addAll(other.secondList);
            }
        }
        if (!other.thirdList.isEmpty()) {
            if (((List) this.thirdListOrTag).isEmpty()) {
                this.thirdListOrTag = other.thirdList;
                this.flags &= -5;
            } else {
                if ((this.flags & 4) != 4) {
                    this.thirdListOrTag = new ArrayList((List) this.thirdListOrTag);
                    this.flags |= 4;
                }
                ((List) this.thirdListOrTag).addAll(other.thirdList);
            }
        }
        if ((other.presenceBits & 1) == 1) {
            SettingsMessage incomingSettings = other.settings;
            SettingsMessage currentSettings;
            // A submessage that is not yet set, or is still the default, is replaced outright.
            // Otherwise the two are combined through a SettingsBuilder seeded with the current
            // value.
            if ((this.flags & 8) != 8 || (currentSettings = (SettingsMessage) this.settingsOrMeta) == SettingsMessage.DEFAULT_INSTANCE) {
                this.settingsOrMeta = incomingSettings;
            } else {
                SettingsBuilder settingsBuilder = SettingsMessage.newBuilder(currentSettings);
                settingsBuilder.mergeSettings(incomingSettings);
                this.settingsOrMeta = settingsBuilder.build();
            }
            this.flags |= 8;
        }
        if ((other.presenceBits & 2) == 2) {
            ExtraMessage incomingExtra = other.extra;
            ExtraMessage currentExtra;
            if ((this.flags & 16) != 16 || (currentExtra = (ExtraMessage) this.extraOrLeft) == ExtraMessage.DEFAULT_INSTANCE) {
                this.extraOrLeft = incomingExtra;
            } else {
                // The helper builder starts with an empty entries list and merges the current
                // extra before the incoming one, so the incoming values are applied last.
                SharedMessageBuilder extraBuilder = new SharedMessageBuilder((byte) 2);
                extraBuilder.entries = Collections.emptyList();
                extraBuilder.mergeExtra(currentExtra);
                extraBuilder.mergeExtra(incomingExtra);
                this.extraOrLeft = extraBuilder.buildExtra();
            }
            this.flags |= 16;
        }
        mergeExtensionFields(other);
        // Unknown fields are appended after the existing ones rather than replacing them.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    public void mergeRight(RightMessage other) {
        if (other == RightMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.presenceBits & 1) == 1) {
            TagMessage incomingTag = other.tag;
            TagMessage currentTag;
            // Follows the same replace-or-merge rule as mergeLeft, keyed on flag bits 1, 2 and 4.
            // For tag, the helper builder starts with MutableByteStringList.EMPTY as its entries.
            if ((this.flags & 1) != 1 || (currentTag = (TagMessage) this.thirdListOrTag) == TagMessage.DEFAULT_INSTANCE) {
                this.thirdListOrTag = incomingTag;
            } else {
                SharedMessageBuilder tagBuilder = new SharedMessageBuilder((byte) 3);
                tagBuilder.entries = MutableByteStringList.EMPTY;
                tagBuilder.mergeTag(currentTag);
                tagBuilder.mergeTag(incomingTag);
                this.thirdListOrTag = tagBuilder.buildTag();
            }
            this.flags |= 1;
        }
        if ((other.presenceBits & 2) == 2) {
            MetaMessage incomingMeta = other.meta;
            MetaMessage currentMeta;
            if ((this.flags & 2) != 2 || (currentMeta = (MetaMessage) this.settingsOrMeta) == MetaMessage.DEFAULT_INSTANCE) {
                this.settingsOrMeta = incomingMeta;
            } else {
                SharedMessageBuilder metaBuilder = new SharedMessageBuilder((byte) 1);
                metaBuilder.entries = Collections.emptyList();
                metaBuilder.mergeMeta(currentMeta);
                metaBuilder.mergeMeta(incomingMeta);
                this.settingsOrMeta = metaBuilder.buildMeta();
            }
            this.flags |= 2;
        }
        if ((other.presenceBits & 4) == 4) {
            LeftMessage incomingLeft = other.left;
            LeftMessage currentLeft;
            if ((this.flags & 4) != 4 || (currentLeft = (LeftMessage) this.extraOrLeft) == LeftMessage.DEFAULT_INSTANCE) {
                this.extraOrLeft = incomingLeft;
            } else {
                // A nested LeftMessage is merged by running a fresh kind 0 builder over the
                // current and then the incoming value, which reuses mergeLeft's list and
                // submessage rules.
                MessageBuilder leftBuilder = createDefault();
                leftBuilder.mergeLeft(currentLeft);
                leftBuilder.mergeLeft(incomingLeft);
                this.extraOrLeft = leftBuilder.buildLeft();
            }
            this.flags |= 4;
        }
        // Lists follow the adopt-or-copy rule from mergeLeft, with ownership kept on bits 8 and
        // 16.
        if (!other.firstList.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = other.firstList;
                this.flags &= -9;
            } else {
                if ((this.flags & 8) != 8) {
                    this.items = new ArrayList(this.items);
                    this.flags |= 8;
                }
                this.items.addAll(other.firstList);
            }
        }
        if (!other.secondList.isEmpty()) {
            if (this.secondItems.isEmpty()) {
                this.secondItems = other.secondList;
                this.flags &= -17;
            } else {
                if ((this.flags & 16) != 16) {
                    this.secondItems = new ArrayList(this.secondItems);
                    this.flags |= 16;
                }
                this.secondItems.addAll(other.secondList);
            }
        }
        mergeExtensionFields(other);
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
