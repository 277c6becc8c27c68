package unnamed;

/** Stands in for Compose UI's PathNode.ReflectiveCurveTo (absolute), put straight into a path's nodes. */
public final class PathArc extends PathBuilder.Node {
    public PathArc(float x1, float y1, float x2, float y2) {
        super('S', x1, y1, x2, y2);
    }
}
