package unnamed;

// Stands in for activity-compose's ActivityResultLauncherHolder: the launcher once registered.
public class ActivityResultLauncherHolder {
    public ActivityResultLauncher launcher;
}
