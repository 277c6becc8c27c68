package unnamed;

import java.util.List;

/** Stands in for Compose UI's ImageVector: an icon, shown by its name ("Filled.People"), with its paths as data. */
public final class ImageVector {
    public final String name;
    public final List<Object> paths;

    public ImageVector(String name) {
        this(name, List.of());
    }

    public ImageVector(String name, List<Object> paths) {
        this.name = name;
        this.paths = paths;
    }
}
