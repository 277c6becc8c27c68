package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Stands in for kotlin-reflect's shaded protobuf ExtensionRegistryLite: the extension fields each
// message type reads as extensions.
public final class ExtensionRegistry {
    private final Set<List<Object>> known = new HashSet<>();

    public void add(Class containing, int number) {
        known.add(List.of(containing, number));
    }

    public boolean contains(Class containing, int number) {
        return known.contains(List.of(containing, number));
    }
}
