package unnamed;

// Stands in for the launcher androidx.activity's ActivityResultRegistry.register gives: its registry and key.
public class ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key) {
        this.registry = registry;
        this.key = key;
    }
}
