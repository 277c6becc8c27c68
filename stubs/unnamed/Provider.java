// Stands in for the provider ProviderFactoryImpl makes: a provider of T built from its module.
package unnamed;

public final class Provider<T> {
    public final ProviderModule module;

    public Provider(ProviderModule module) {
        this.module = module;
    }
}
