/*
 * Looks up ValueProviders by ServiceKey. Implementers supply findProvider and getSetProvider. The
 * default methods build a key from a Class where needed and call get on the provider they find.
 */
package unnamed;

import java.util.Set;

public interface ProviderRegistry {
    ValueProvider findProvider(ServiceKey key);

    default Object getInstance(Class clz) {
        return resolve(ServiceKey.of(clz));
    }

    default Set getSet(ServiceKey key) {
        return (Set) getSetProvider(key).get();
    }

    default ValueProvider getProvider(Class clz) {
        return findProvider(ServiceKey.of(clz));
    }

    default Object resolve(ServiceKey key) {
        ValueProvider provider = findProvider(key);
        // resolve returns null when no provider is registered. getSet calls get directly, so it
        // needs getSetProvider to return a non-null provider.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    ValueProvider getSetProvider(ServiceKey key);
}
