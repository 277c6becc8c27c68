package unnamed;

// Stands in for kotlin-reflect's FunctionTypeKind.SuspendFunction: kotlin.coroutines.SuspendFunctionN.
public final class RouteDefinitionTwo extends RouteDefinition {
    public static final RouteDefinitionTwo INSTANCE = new RouteDefinitionTwo();

    private RouteDefinitionTwo() {
        super(new RouteKind("kotlin.coroutines"), "SuspendFunction");
    }
}
