/*
 * Constant holding a short that resolves to the module's built-in short type and prints as, for
 * example, 5.toShort().
 */
package unnamed;

public final class ShortConstant extends NumericConstant {
    public ShortConstant(short value) {
        super(value);
    }

    @Override
    public final TypeRef getType(ModuleDescriptor module) {
        module.getClass();
        BuiltInTypes builtIns = module.getBuiltIns();
        builtIns.getClass();
        return builtIns.getPrimitiveType(PrimitiveKind.SHORT);
    }

    @Override
    public final String toString() {
        return ((Number) value).intValue() + ".toShort()";
    }
}
