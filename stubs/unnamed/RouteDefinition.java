package unnamed;

// Stands in for kotlin-reflect's FunctionTypeKind: a family of function types by package and
// class-name prefix.
public abstract class RouteDefinition {
    public final RouteKind kind;
    public final String prefix;

    protected RouteDefinition(RouteKind kind, String prefix) {
        this.kind = kind;
        this.prefix = prefix;
    }
}
