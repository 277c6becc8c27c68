package unnamed;

// Stands in for kotlin-reflect's FunctionTypeKind.Function: kotlin.FunctionN.
public final class RouteDefinitionOne extends RouteDefinition {
    public static final RouteDefinitionOne INSTANCE = new RouteDefinitionOne();

    private RouteDefinitionOne() {
        super(new RouteKind("kotlin"), "Function");
    }
}
