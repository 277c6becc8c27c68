/*
 * Abstract node whose state starts as NodeState.EMPTY; subclasses supply its value, a copy built
 * from options, and an update driven by a change set.
 */
package unnamed;

public abstract class ModifierNode
implements Cloneable, Duplicable {
    public NodeState state;

    public ModifierNode() {
        this.state = NodeState.EMPTY;
    }

    public abstract NodeValue getNodeValue();

    public abstract ModifierNode copyWith(NodeOptions options);

    public abstract ModifierNode updateWith(ChangeSet changes, UpdateScope scope);
}
