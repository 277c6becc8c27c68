package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stands in for Compose ui's default layer block: it changes nothing on the layer.
public final class DefaultLayerBlock implements Function1<Object, Unit> {
    @Override
    public Unit invoke(Object layer) {
        return Unit.INSTANCE;
    }
}
