package unnamed;

import kotlin.jvm.functions.Function0;

// Stands in for Compose runtime's ProvidableCompositionLocal: a key with a default value factory.
public class LocalKey {
    public final Function0<?> defaultFactory;

    public LocalKey(Function0<?> defaultFactory, int kind) {
        this.defaultFactory = defaultFactory;
    }

    public Provided provides(Object value) {
        return new Provided(this, value);
    }

    // A value provided for a local (ProvidedValue), for CompositionLocals.provide.
    public static final class Provided {
        final LocalKey local;
        final Object value;

        Provided(LocalKey local, Object value) {
            this.local = local;
            this.value = value;
        }
    }
}
