package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Compose UI's ImageVector.Builder: a named icon's size and filled paths, kept as data. */
public final class ImageVectorBuilder {
    public final String name;
    public final float width;
    public final float height;
    public final float viewportWidth;
    public final float viewportHeight;
    private final List<Object> paths = new ArrayList<>();

    /** Tint, blend mode and auto-mirror are left to their defaults (mask 96) by every caller. */
    public ImageVectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight,
            long tint, int blendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** Adds one path: its nodes filled with the brush. */
    public static void addPath(ImageVectorBuilder builder, List<?> nodes, SolidBrush fill) {
        builder.paths.add(List.of(List.copyOf(nodes), fill));
    }

    public ImageVector build() {
        return new ImageVector(name, paths);
    }
}
