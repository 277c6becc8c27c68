package unnamed;

// Stands in for kotlin-reflect's KotlinType: a type by its class name.
public final class TypeRef {
    public final String name;

    public TypeRef(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
