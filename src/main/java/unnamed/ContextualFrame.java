/*
 * A frame whose constructors only pass the FrameSource on to AbstractFrame; the marker argument is
 * ignored.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContextualFrame extends AbstractFrame {
    public ContextualFrame(FrameSource source, DefaultConstructorMarker marker) {
        super(source);
    }

    public ContextualFrame(FrameSource source) {
        super(source);
    }
}
