package unnamed;

// Stands in for kotlin-reflect's fake-override member descriptor: a member by name, with its
// visibility (null while unknown).
public final class ScopeKey {
    public final String name;
    public String visibility;

    public ScopeKey(String name, String visibility) {
        this.name = name;
        this.visibility = visibility;
    }

    @Override
    public String toString() {
        return name;
    }
}
