/*
 * Draws a fixed string as text in a button's content slot. The row scope passed as the first
 * argument is not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A link button's words. */
public final class LinkTextContent implements Function3 {
    public final String label;

    public LinkTextContent(String label) {
        this.label = label;
    }

    @Override
    public Object invoke(Object row, Object composer, Object changed) {
        TextComponents.text(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 262142);
        return Unit.INSTANCE;
    }
}
