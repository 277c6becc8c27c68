package unnamed;

// Stands in for Compose ui's Modifier.Node: one node of a layout node's modifier chain, with its
// kind bits, the kinds of the nodes after it, its attach state and its layout node.
public class ModifierElementNode {
    public ModifierElementNode node = this;
    public ModifierElementNode child;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean isAttached;
    public LayoutTreeNode layoutNode;
}
