package unnamed;

/** Stands in for material-icons' Icons.Filled.Home (the Challenges tab's icon), by name. */
public final class PrimaryIcon {
    private static final ImageVector VECTOR = new ImageVector("Filled.Home");

    public static ImageVector vector() {
        return VECTOR;
    }
}
