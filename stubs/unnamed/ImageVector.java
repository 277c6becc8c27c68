package unnamed;

/** Stands in for Compose UI's ImageVector: an icon, shown by its name ("Filled.People"). */
public final class ImageVector {
    public final String name;

    public ImageVector(String name) {
        this.name = name;
    }
}
