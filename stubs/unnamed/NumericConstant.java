package unnamed;

// Stands in for kotlin-reflect's IntegerValueConstant: a constant's value and its type in a module.
public abstract class NumericConstant {
    public final Object value;

    protected NumericConstant(Object value) {
        this.value = value;
    }

    public abstract TypeRef getType(ModuleDescriptor module);
}
