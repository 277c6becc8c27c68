package unnamed;

// Stands in for kotlin-reflect's source element of a declaration, read for its name.
public interface SourceElement {
    String getName();
}
