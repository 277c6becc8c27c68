// Stands in for the shared default preferences.
package unnamed;

public enum DefaultPreferences implements PreferencesProvider {
    INSTANCE
}
