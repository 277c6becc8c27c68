package unnamed;

// Stands in for Compose ui's FocusTargetNode and its requestFocus: the owner's focus moves to it.
public class FocusTarget extends ModifierElementNode {
    public static void requestFocus(FocusTarget target) {
        ((ComposeHost) NodeUtils.requireOwner(target)).getFocusOwner().setActiveFocusTarget(target);
    }
}
