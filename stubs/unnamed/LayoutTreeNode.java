package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stands in for Compose ui's LayoutNode: its children, the head of its modifier chain, its owner
// the composition locals it was composed with and its lookahead root.
public class LayoutTreeNode {
    public final List<LayoutTreeNode> children = new ArrayList<>();
    public ModifierElementNode head;
    public ComposeOwner owner;
    public LocalValueMap localValues;
    public LayoutTreeNode lookaheadRoot;
}
