package unnamed;

import java.util.HashMap;

// Stands in for Compose runtime's PersistentCompositionLocalMap: the values provided per local.
public class LocalValueMap extends HashMap<LocalKey, Object> {
}
