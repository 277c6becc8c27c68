// Stands in for the preferences a config source gives.
package unnamed;

public interface PreferencesProvider {
}
