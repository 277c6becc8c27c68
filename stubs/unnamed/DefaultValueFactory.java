package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose material3's local default factories: 21 the light colour scheme, 22 black content. */
public final class DefaultValueFactory implements Function0 {
    public final byte kind;

    public DefaultValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 21 ? ColorScheme.light() : new AnimationSpec(AnimationSpec.argb(0xFF000000));
    }
}
