package unnamed;

import kotlin.jvm.functions.Function0;

// Stands in for Compose runtime's ProvidableCompositionLocal: a key with a default value factory.
public class LocalKey {
    public final Function0<?> defaultFactory;

    public LocalKey(Function0<?> defaultFactory, int kind) {
        this.defaultFactory = defaultFactory;
    }
}
