package unnamed;

import java.util.EnumMap;

// Stands in for kotlin-reflect's KotlinBuiltIns: one type per primitive kind.
public final class BuiltInTypes {
    private final EnumMap<PrimitiveKind, TypeRef> primitiveTypes = new EnumMap<>(PrimitiveKind.class);

    public TypeRef getPrimitiveType(PrimitiveKind kind) {
        return primitiveTypes.computeIfAbsent(kind, k -> new TypeRef(k.typeName));
    }
}
