package unnamed;

/** Stands in for material-icons' Icons.Filled.Person (the Profile tab's icon), by name. */
public final class SecondaryIcon {
    private static final ImageVector VECTOR = new ImageVector("Filled.Person");

    public static ImageVector vector() {
        return VECTOR;
    }
}
