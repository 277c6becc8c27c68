// Stands in for the module a Provider is made from: the type of the value it provides.
package unnamed;

import kotlin.reflect.KClass;

public final class ProviderModule {
    public final KClass type;

    public ProviderModule(KClass type) {
        this.type = type;
    }
}
