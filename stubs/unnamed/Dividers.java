/*
 * Records a node; thickness and color go unused.
 */
package unnamed;

/** Stands in for Compose material3's HorizontalDivider. */
public final class Dividers {
    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer,
            int changed) {
        UiNode node = composer.emit("divider");
        if (modifier != null) {
            node.modifier = modifier;
        }
    }
}
