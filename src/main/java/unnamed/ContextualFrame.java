package unnamed;

public final class ContextualFrame extends AbstractFrame {
    /**
     * Both constructors forward only the source to the superclass.
     */
    public ContextualFrame(FrameSource source, ConstructorMarker marker) {
        super(source);
    }

    public ContextualFrame(FrameSource source) {
        super(source);
    }
}
