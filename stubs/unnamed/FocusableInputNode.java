package unnamed;

// Stands in for Compose foundation's stylus handwriting node: its focus state and the action run
// once a stylus moves past slop.
public class FocusableInputNode extends DelegatingNode {
    public boolean focused;
    public Runnable onSlopExceeded;
}
