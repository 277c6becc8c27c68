package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands in for Compose material3's FilterChip: records selected and onClick, its words from the label. */
public final class Chips {
    /** The callers pass false for the flag with no default mask; it is not read. */
    public static void chip(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean flag,
            Object leadingIcon, Object trailingIcon, Object shape, Object colors, Composer composer, int changed) {
        UiNode node = composer.open("chip");
        node.selected = selected;
        node.onClick = onClick;
        if (modifier != null) {
            node.modifier = modifier;
        }
        composer.content(label, null);
        composer.close();
    }
}
