package unnamed;

// Stands in for kotlin-reflect's FqNameUnsafe: the text of a dotted name.
public final class ClassId {
    public final String name;

    public ClassId(String name) {
        this.name = name;
    }

    public boolean isRoot() {
        return name.isEmpty();
    }

    /** The last segment of the name. */
    public String shortName() {
        return name.substring(name.lastIndexOf('.') + 1);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ClassId && name.equals(((ClassId) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
