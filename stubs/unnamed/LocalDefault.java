package unnamed;

import kotlin.jvm.functions.Function0;

// Stands in for the default value lambdas of Compose's composition locals; kind 17 (the text input
// interceptor's local) has no default, so it gives null.
public final class LocalDefault implements Function0<Object> {
    public LocalDefault(int kind) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
