package unnamed;

// Stands in for kotlin-reflect's annotation source: marks what annotations are read from.
public interface AnnotationSource {
}
