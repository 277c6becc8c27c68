package unnamed;

import java.util.HashMap;
import java.util.Map;

// Stands in for kotlin-reflect's ModuleDescriptor: a module, its built-in types and its packages.
public class ModuleDescriptor {
    public final BuiltInTypes builtIns;
    private final Map<RouteKind, PackageFragmentDescriptor> packages = new HashMap<>();

    public ModuleDescriptor(BuiltInTypes builtIns) {
        this.builtIns = builtIns;
    }

    public BuiltInTypes getBuiltIns() {
        return builtIns;
    }

    /** The package of that name, empty until classes are added to its scope. */
    public PackageFragmentDescriptor getPackage(RouteKind fqName) {
        return packages.computeIfAbsent(fqName, name -> new PackageFragmentDescriptor(name.toString(), null));
    }
}
