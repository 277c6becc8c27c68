/*
 * Records into the Composer's node tree instead of drawing; shape, colours, elevation, border and
 * padding are ignored, unlike material3's buttons.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for Compose material3's Button, OutlinedButton and TextButton: records the button with
 * its onClick and enabled state, its words from running the content. Default-mask bit 2 set means
 * enabled keeps its default, true.
 */
public final class Buttons {
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Function3 content, Composer composer, int changed,
            int defaults) {
        record("button", onClick, modifier, enabled, content, composer, defaults);
    }

    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape,
            Object colors, Object border, Object contentPadding, Function3 content, Composer composer, int changed,
            int defaults) {
        record("outlinedButton", onClick, modifier, enabled, content, composer, defaults);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        record("textButton", onClick, modifier, enabled, content, composer, defaults);
    }

    private static void record(String kind, Function0 onClick, Modifier modifier, boolean enabled, Function3 content,
            Composer composer, int defaults) {
        UiNode node = composer.open(kind);
        node.onClick = onClick;
        node.enabled = (defaults & 4) != 0 || enabled;
        if (modifier != null) {
            node.modifier = modifier;
        }
        composer.content(content, RowScope.INSTANCE);
        composer.close();
    }
}
