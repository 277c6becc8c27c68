package unnamed;

// Stands in for kotlin-reflect's FunctionTypeKindExtractor.KindWithArity.
public final class RouteMatch {
    public final RouteDefinition definition;
    public final int arity;

    public RouteMatch(RouteDefinition definition, int arity) {
        this.definition = definition;
        this.arity = arity;
    }
}
