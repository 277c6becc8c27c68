package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose runtime's CompositionLocal: a key whose value is provided or else its default. */
public final class CompositionLocal {
    private final Function0 defaultFactory;
    private Object defaultValue = EmptyState.EMPTY;

    public CompositionLocal(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public Provided provides(Object value) {
        return new Provided(this, value);
    }

    Object defaultValue() {
        if (defaultValue == EmptyState.EMPTY) {
            defaultValue = defaultFactory.invoke();
        }
        return defaultValue;
    }

    /** A value provided for a local (ProvidedValue). */
    public static final class Provided {
        final CompositionLocal local;
        final Object value;

        Provided(CompositionLocal local, Object value) {
            this.local = local;
            this.value = value;
        }
    }
}
