package unnamed;

// Yields TRUE unless the expected node currently holds focus.
public final class FocusGate implements og1 {
    public final ce1 expectedFocus;
    public final ce1 host;
    public final ce1 state;
    public final byte flags;
    public final z6 callback;

    public FocusGate(ce1 expectedFocus, ce1 host, ce1 state, int flags, z6 callback) {
        this.expectedFocus = expectedFocus;
        this.host = host;
        this.state = state;
        // Narrowed to byte, so values above 127 wrap. For example, 200 becomes -56.
        this.flags = (byte) flags;
        this.callback = callback;
    }

    @Override
    public final Object G(Object obj) {
        zo predicateScope = (zo) obj;

        ce1 nodeCallback = this.host;
        ce1 focusedChild = ((vd1) ((v7) h45.j0(nodeCallback)).getFocusOwner()).f();
        ce1 expectedFocus = this.expectedFocus;
        // Reference comparison, so only the same node instance counts as focused.
        if (expectedFocus != focusedChild) {
            return Boolean.TRUE;
        }

        boolean handled = ys2.z(nodeCallback, this.state, this.flags, this.callback);
        Boolean result = handled;
        // Null only when z reports unhandled and a() is true. Otherwise the result mirrors
        // handled.
        if (!handled && predicateScope.a()) {
            return null;
        }
        return result;
    }
}
