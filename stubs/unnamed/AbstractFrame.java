// Stands in for the frame base ContextualFrame extends: a frame made from its source.
package unnamed;

public abstract class AbstractFrame {
    public final FrameSource source;

    protected AbstractFrame(FrameSource source) {
        this.source = source;
    }
}
