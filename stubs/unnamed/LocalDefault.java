package unnamed;

import kotlin.jvm.functions.Function0;

// Stands in for the default value lambdas of Compose's composition locals: 21 the light colour
// scheme, 22 black content; kind 17 (the text input interceptor's local) has no default, so it
// gives null.
public final class LocalDefault implements Function0<Object> {
    public final int kind;

    public LocalDefault(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 21:
                return ColorScheme.light();
            case 22:
                return new AnimationSpec(AnimationSpec.argb(0xFF000000));
            default:
                return null;
        }
    }
}
