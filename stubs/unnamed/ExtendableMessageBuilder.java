package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// Stands in for kotlin-reflect's shaded protobuf GeneratedMessageLite.ExtendableBuilder: the
// unknown fields and extensions a builder gathers.
public abstract class ExtendableMessageBuilder extends MessageBuilderBase {
    public ImmutableBytes unknownFields = ImmutableBytes.EMPTY;
    public final TreeMap<Integer, List<ImmutableBytes>> extensions = new TreeMap<>();

    /**
     * Appends all values; the library's FieldSet merge replaces singular extensions and merges
     * message ones.
     */
    public void mergeExtensionFields(MessageBase other) {
        other.extensions.forEach((number, values) -> extensions.computeIfAbsent(number, n -> new ArrayList<>()).addAll(values));
    }

    public Map<Integer, List<ImmutableBytes>> buildExtensions() {
        TreeMap<Integer, List<ImmutableBytes>> copy = new TreeMap<>();
        extensions.forEach((number, values) -> copy.put(number, List.copyOf(values)));
        return copy;
    }
}
