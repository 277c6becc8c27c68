package unnamed;

/** Stands in for Compose material3's CircularProgressIndicator (indeterminate: a spinner). */
public final class Progress {
    public static void circularProgressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor,
            int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        UiNode node = composer.emit("progress");
        if (modifier != null) {
            node.modifier = modifier;
        }
    }
}
