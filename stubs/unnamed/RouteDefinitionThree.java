package unnamed;

// Stands in for kotlin-reflect's FunctionTypeKind.KFunction: kotlin.reflect.KFunctionN.
public final class RouteDefinitionThree extends RouteDefinition {
    /**
     * The stub records no reflect-type flag, although the library marks this kind as reflect.
     */
    public static final RouteDefinitionThree INSTANCE = new RouteDefinitionThree();

    private RouteDefinitionThree() {
        super(new RouteKind("kotlin.reflect"), "KFunction");
    }
}
