package unnamed;

// Stands in for kotlin-reflect's PrimitiveType.
public enum PrimitiveKind {
    SHORT("kotlin.Short");

    public final String typeName;

    PrimitiveKind(String typeName) {
        this.typeName = typeName;
    }
}
