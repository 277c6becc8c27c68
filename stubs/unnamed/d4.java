package unnamed;

// Stands in for activity-compose's ActivityResultLauncherHolder: the launcher once registered (a).
public class d4 {
    public g4 a;
}
