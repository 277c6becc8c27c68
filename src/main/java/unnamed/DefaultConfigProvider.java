/*
 * Supplies DefaultPreferences.INSTANCE as the default config for implementers.
 */
package unnamed;

public interface DefaultConfigProvider
        extends ConfigSource {

    default PreferencesProvider getDefaultConfig() {
        return DefaultPreferences.INSTANCE;
    }
}
