package unnamed;

// Stands in for Compose ui's PlatformTextInputModifierNode.
public class TextInputModifierNode extends ModifierElementNode {
}
