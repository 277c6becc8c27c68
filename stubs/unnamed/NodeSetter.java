package unnamed;

/** Stands in for Compose UI's node setters (ComposeUiNode.SetModifier, ...): applies a value to a node. */
public interface NodeSetter {
    void apply(UiNode node, Object value);
}
