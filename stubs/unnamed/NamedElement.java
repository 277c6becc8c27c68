package unnamed;

// Stands in for kotlin-reflect's Named: an element with a name.
public abstract class NamedElement {
    public abstract String getName();
}
