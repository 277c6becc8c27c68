package unnamed;

// Stands in for Compose runtime's CompositionLocalMap.read: the provided value, else the default.
public final class LocalValues {
    public static Object read(LocalValueMap map, LocalKey key) {
        return map.containsKey(key) ? map.get(key) : key.defaultFactory.invoke();
    }
}
