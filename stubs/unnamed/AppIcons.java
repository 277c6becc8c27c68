package unnamed;

/** Stands in for material-icons' Icons.Filled vectors the screens draw, shown by their names. */
public final class AppIcons {
    public static ImageVector verified() {
        return new ImageVector("Filled.Verified");
    }

    public static ImageVector userIcon() {
        return new ImageVector("Filled.Person");
    }
}
