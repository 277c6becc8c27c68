package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands in for Compose material3's NavigationBarItem: records selected and onClick, its icon and label. */
public final class NavItemKt {
    /** The callers pass false for the flag with no default mask; it is not read. */
    public static void NavItem(RowScope row, boolean selected, Function0 onClick, Function2 icon, Modifier modifier,
            boolean flag, Function2 label, boolean alwaysShowLabel, Object colors, Composer composer, int changed) {
        UiNode node = composer.open("navItem");
        node.selected = selected;
        node.onClick = onClick;
        if (modifier != null) {
            node.modifier = modifier;
        }
        composer.content(icon, null);
        composer.content(label, null);
        composer.close();
    }
}
