package unnamed;

// Stands in for kotlin-reflect's FunctionTypeKind.KSuspendFunction: kotlin.reflect.KSuspendFunctionN.
public final class RouteDefinitionFour extends RouteDefinition {
    /**
     * The stub records no reflect-type flag, although the library marks this kind as reflect.
     */
    public static final RouteDefinitionFour INSTANCE = new RouteDefinitionFour();

    private RouteDefinitionFour() {
        super(new RouteKind("kotlin.reflect"), "KSuspendFunction");
    }
}
