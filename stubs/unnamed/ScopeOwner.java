package unnamed;

// Stands in for kotlin-reflect's class descriptor whose member scope is being built.
public final class ScopeOwner {
    public final String name;

    public ScopeOwner(String name) {
        this.name = name;
    }
}
