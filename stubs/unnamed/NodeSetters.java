package unnamed;

/** Stands in for Compose UI's ComposeUiNode setters; the recorded node keeps its layout kind and modifier. */
public final class NodeSetters {
    public static final NodeSetter setMeasurePolicy = (node, policy) -> node.kind = ((MeasurePolicy) policy).kind;
    public static final NodeSetter setModifier = (node, modifier) -> node.modifier = (Modifier) modifier;
    public static final NodeSetter setLocalMap = (node, locals) -> { };
    public static final NodeSetter setCompositeKeyHash = (node, hash) -> { };
    public static final NodeSetter setCompositionContext = (node, context) -> { };
}
