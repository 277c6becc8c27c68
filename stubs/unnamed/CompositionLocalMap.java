package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Compose runtime's CompositionLocalMap: the locals provided where a group runs. */
public final class CompositionLocalMap {
    static final CompositionLocalMap EMPTY = new CompositionLocalMap(new HashMap<>());
    private final Map<CompositionLocal, Object> values;

    private CompositionLocalMap(Map<CompositionLocal, Object> values) {
        this.values = values;
    }

    CompositionLocalMap plus(CompositionLocal local, Object value) {
        Map<CompositionLocal, Object> next = new HashMap<>(values);
        next.put(local, value);
        return new CompositionLocalMap(next);
    }

    Object get(CompositionLocal local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }
}
