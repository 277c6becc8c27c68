package unnamed;

// Stands in for kotlin-reflect's ModuleDescriptor: a module and its built-in types.
public class ModuleDescriptor {
    public final BuiltInTypes builtIns;

    public ModuleDescriptor(BuiltInTypes builtIns) {
        this.builtIns = builtIns;
    }

    public BuiltInTypes getBuiltIns() {
        return builtIns;
    }
}
