package unnamed;

import kotlin.jvm.functions.Function1;

// Stands in for Compose ui's search among a focus target's children: offers the focus targets after
// host in its chain, other than the focused one, to onFound in chain order until one is taken
// (the direction is not modelled).
public final class FocusSearch {
    public static boolean searchChildren(FocusTarget host, FocusTarget focusedItem, int direction, Function1<Object, Object> onFound) {
        for (ModifierElementNode node = host.child; node != null; node = node.child) {
            if (node instanceof FocusTarget && node != focusedItem && Boolean.TRUE.equals(onFound.invoke(node))) {
                return true;
            }
        }
        return false;
    }
}
