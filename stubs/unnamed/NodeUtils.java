package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import java.util.List;

// Stands in for Compose ui's node helpers: a node's (or layout node's) owner and layout node, and
// the traversal stack's push of a layout node's children and pop, and the focus owner a focus target
// is invalidated through.
public final class NodeUtils {
    public static ComposeOwner requireOwner(ModifierElementNode node) {
        return requireLayoutNode(node).owner;
    }

    public static ComposeOwner requireOwner(LayoutTreeNode layoutNode) {
        return layoutNode.owner;
    }

    public static FocusOwner getInvalidationManager(FocusTarget node) {
        return ((ComposeHost) requireOwner(node)).getFocusOwner();
    }

    public static LayoutTreeNode requireLayoutNode(ModifierElementNode node) {
        return node.node.layoutNode;
    }

    // Pushes the heads of the children last first, so the first child is popped first.
    public static void pushChildren(MutableVector<ModifierElementNode> stack, ModifierElementNode node) {
        List<LayoutTreeNode> children = requireLayoutNode(node).children;
        for (int i = children.size() - 1; i >= 0; i--) {
            stack.add(children.get(i).head);
        }
    }

    public static ModifierElementNode popOrNull(MutableVector<ModifierElementNode> stack) {
        return stack == null || stack.getSize() == 0 ? null : stack.removeAt(stack.getSize() - 1);
    }
}
