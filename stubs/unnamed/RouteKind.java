package unnamed;

// Stands in for kotlin-reflect's FqName: a dotted package or class name.
public final class RouteKind {
    public final ClassId fqName;

    public RouteKind(String name) {
        this.fqName = new ClassId(name);
    }

    /** The name without its last segment; a one-segment name's parent is the root. */
    public RouteKind parent() {
        return new RouteKind(fqName.name.substring(0, Math.max(fqName.name.lastIndexOf('.'), 0)));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RouteKind && fqName.equals(((RouteKind) obj).fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName.name;
    }
}
