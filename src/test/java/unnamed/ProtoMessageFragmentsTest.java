/*
 * Writes protobuf wire bytes by hand and feeds them to MessageBuilder, checking how repeated
 * inputs merge into one message. The two builder kinds, createDefault and createAlternate, yield
 * LeftMessage and RightMessage. Each parse through parsed() merges into the same builder, so later
 * inputs add to lists, maps, presence bits, unknown fields and extensions rather than replacing
 * them. build refuses messages that lack required parts, while buildLeft still returns what was
 * parsed. A failed parse keeps the bytes read before the error. The MessageInfoResolver tests use
 * the nested message classes to cover supported, unsupported and failing types.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class ProtoMessageFragmentsTest {
    /** Wire format of number/value pairs: an Integer value is a varint field, a byte[] one length-delimited. */
    private static byte[] message(Object... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            // Arguments alternate field number and value, so the loop steps by two.
            int number = (Integer) fields[i];
            if (fields[i + 1] instanceof Integer) {
                // Tag for wire type 0 is the number shifted left three bits: field 7 gives 56.
                varint(out, number << 3);
                varint(out, (Integer) fields[i + 1]);
            } else {
                // Strings go out as bytes in the platform default charset; nested message()
                // results are already bytes.
                byte[] payload = fields[i + 1] instanceof String ? ((String) fields[i + 1]).getBytes() : (byte[]) fields[i + 1];
                // Wire type 2 adds a length prefix: message(3, message(2, 1)) becomes 26, 2, 16,
                // 1.
                varint(out, number << 3 | 2);
                varint(out, payload.length);
                out.write(payload, 0, payload.length);
            }
        }
        return out.toByteArray();
    }

    private static void varint(ByteArrayOutputStream out, int value) {
        // Emits seven bits at a time, low first, with 0x80 marking more to come; 300 becomes 0xAC,
        // 0x02. The unsigned shift ends negative values after five bytes.
        for (; (value & ~0x7F) != 0; value >>>= 7) {
            out.write(value & 0x7F | 0x80);
        }
        out.write(value);
    }

    private static MessageBuilder parsed(MessageBuilder builder, ExtensionRegistry registry, byte[]... inputs) {
        for (byte[] input : inputs) {
            // Each input is merged into the same builder in order, and the registry decides which
            // field numbers are extensions.
            builder.parsePartialFrom(new InputReader(input), registry);
        }
        return builder;
    }

    @Test
    public void packagesMergeListsTablesUnknownFieldsAndExtensions() {
        ExtensionRegistry registry = new ExtensionRegistry();
        // Registers field 100 as an extension of LeftMessage; unregistered unknown numbers such as
        // 7 and 8 stay raw.
        registry.add(LeftMessage.class, 100);
        MessageBuilder builder = parsed(MessageBuilder.createDefault(), registry,
                message(3, message(2, 1), 30, message(1, message(), 2, 0), 7, 5));
        // Snapshot taken between the two parses; its list keeps one entry after the second merge
        // adds another.
        LeftMessage first = builder.buildLeft();
        parsed(builder, registry, message(3, message(2, 2), 4, message(2, 3), 30, message(1, message(1, 4)),
                32, message(1, message()), 100, 9, 8, 6));
        LeftMessage merged = (LeftMessage) builder.build();
        // Each input has one field 3, so the lists grow from 1 to 2 across the merge.
        assertEquals(1, first.firstList.size());
        assertEquals(2, merged.firstList.size());
        assertEquals(1, merged.secondList.size());
        // Field 30 appears once in each input, and settings ends with two entries.
        assertEquals(2, merged.settings.entries.size());
        assertTrue(merged.settings.hasFirstNullable);
        assertEquals(1, merged.extra.entries.size());
        // Presence bits from both inputs are combined into 3.
        assertEquals(3, merged.presenceBits);
        // Unknown fields from both parses are concatenated in arrival order, 7 then 8.
        assertEquals(new FlatBytes(message(7, 5, 8, 6)), merged.unknownFields);
        // The extension keeps its raw tag and value as one FlatBytes entry under 100.
        assertEquals(Arrays.asList(new FlatBytes(message(100, 9))), merged.extensions.get(100));
    }

    @Test
    public void fragmentsMergeStringsNamesPackageAndClasses() {
        MessageBuilder builder = parsed(MessageBuilder.createAlternate(), null,
                message(1, message(1, "a", 1, "b"), 2, message(1, message(2, 0)), 3, message(3, message(2, 1)), 4, message(3, 1)),
                message(1, message(1, "c"), 3, message(3, message(2, 2)), 5, message(1, 7)));
        RightMessage merged = (RightMessage) builder.build();
        // Strings repeated within one input and across inputs are appended in order.
        assertEquals(Arrays.asList("a", "b", "c"), merged.tag.entries);
        assertEquals(1, merged.meta.entries.size());
        assertEquals(2, merged.left.firstList.size());
        assertEquals(1, merged.firstList.size());
        assertEquals(1, merged.secondList.size());
        // The second input sets field 5, which is absent from the first, and the bits combine to
        // 7.
        assertEquals(7, merged.presenceBits);
    }

    @Test
    public void missingRequiredFieldsAreRefusedByBuild() {
        MessageBuilder noName = parsed(MessageBuilder.createDefault(), null, message(3, message(9, 1)));
        // build throws for a missing required part, yet buildLeft still returns the parsed list.
        assertThrows(UninitializedMessageError.class, noName::build);
        assertEquals(1, noName.buildLeft().firstList.size());
        assertThrows(UninitializedMessageError.class, parsed(MessageBuilder.createAlternate(), null, message(4, message(1, 1)))::build);
        // Missing required parts nested deeper inside a RightMessage also make build throw.
        assertThrows(UninitializedMessageError.class, parsed(MessageBuilder.createAlternate(), null, message(2, message(1, message(1, 0))))::build);
        assertThrows(UninitializedMessageError.class, parsed(MessageBuilder.createAlternate(), null, message(3, message(4, message())))::build);
    }

    @Test
    public void partialParseIsMergedBeforeTheError() {
        ByteArrayOutputStream input = new ByteArrayOutputStream();
        input.writeBytes(message(3, message(2, 1), 9, 4));
        // Tag 34 is field 4 with wire type 2, claiming 5 bytes, but only one byte follows, so the
        // read runs out mid-field.
        input.writeBytes(new byte[] {34, 5, 16});
        MessageBuilder builder = MessageBuilder.createDefault();
        InvalidMessageError error = assertThrows(InvalidMessageError.class, () -> builder.parsePartialFrom(new InputReader(input.toByteArray()), null));
        // The error carries the message as parsed so far.
        assertTrue(error.unfinishedMessage instanceof LeftMessage);
        LeftMessage partial = builder.buildLeft();
        // Everything before the bad field stays merged: the list entry and the unknown field 9.
        assertEquals(1, partial.firstList.size());
        assertEquals(new FlatBytes(message(9, 4)), partial.unknownFields);
        MessageBuilder zeroTag = MessageBuilder.createAlternate();
        // A tag of 0 has field number 0 and is rejected even on an otherwise empty input.
        assertThrows(InvalidMessageError.class, () -> zeroTag.parsePartialFrom(new InputReader(new byte[] {0}), null));
    }

    /**
     * Sentinel compared by identity to see which object the resolver returns.
     */
    public static final MessageSchemaInfo INFO = new MessageSchemaInfo() {
    };

    public static class Supported extends GeneratedLiteMessage {
        @Override
        public Object runMethod(int method) {
            // Answers only request 3, which the resolver uses to fetch the info.
            return method == 3 ? INFO : null;
        }
    }

    public static class Failing extends GeneratedLiteMessage {
        @Override
        public Object runMethod(int method) {
            // The resolver wraps this failure with the class name and keeps it as the cause.
            throw new IllegalStateException("no info");
        }
    }

    @Test
    public void messageInfoResolverSupportsGeneratedMessagesOnly() {
        MessageInfoResolver resolver = MessageInfoResolver.INSTANCE;
        // Only generated-message subclasses count as supported; String is refused with its class
        // name in the message.
        assertTrue(resolver.isSupported(Supported.class));
        assertFalse(resolver.isSupported(String.class));
        assertSame(INFO, resolver.messageInfoFor(Supported.class));
        assertEquals("Unsupported message type: java.lang.String",
                assertThrows(IllegalArgumentException.class, () -> resolver.messageInfoFor(String.class)).getMessage());
        RuntimeException failed = assertThrows(RuntimeException.class, () -> resolver.messageInfoFor(Failing.class));
        assertEquals("Unable to get message info for " + Failing.class.getName(), failed.getMessage());
        assertEquals("no info", failed.getCause().getMessage());
        // Built with the byte flag 1, the resolver supports nothing and throws if asked.
        MessageInfoResolver empty = new MessageInfoResolver((byte) 1);
        assertFalse(empty.isSupported(Supported.class));
        assertEquals("This should never be called.",
                assertThrows(IllegalStateException.class, () -> empty.messageInfoFor(Supported.class)).getMessage());
    }
}
