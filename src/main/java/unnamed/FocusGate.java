package unnamed;

import kotlin.jvm.functions.Function1;

// Yields TRUE unless the expected node currently holds focus.
public final class FocusGate implements Function1 {
    public final FocusTarget expectedFocus;
    public final FocusTarget host;
    public final FocusTarget state;
    public final byte flags;
    public final Function1 callback;

    public FocusGate(FocusTarget expectedFocus, FocusTarget host, FocusTarget state, int flags, Function1 callback) {
        this.expectedFocus = expectedFocus;
        this.host = host;
        this.state = state;
        // Narrowed to byte, so values above 127 wrap. For example, 200 becomes -56.
        this.flags = (byte) flags;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope) {
        BeyondBoundsScope predicateScope = (BeyondBoundsScope) scope;

        FocusTarget host = this.host;
        FocusTarget focusedChild = ((ComposeHost) NodeUtils.requireOwner(host)).getFocusOwner().getActiveFocusTarget();
        // Reference comparison, so only the same node instance counts as focused.
        if (this.expectedFocus != focusedChild) {
            return Boolean.TRUE;
        }

        boolean handled = FocusSearch.searchChildren(host, this.state, this.flags, this.callback);
        // Null only when the search reports unhandled and more content may come. Otherwise the
        // result mirrors handled.
        if (!handled && predicateScope.getHasMoreContent()) {
            return null;
        }
        return handled;
    }
}
