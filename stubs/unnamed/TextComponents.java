package unnamed;

/** Stands in for Compose material3's Text: records a text node (text, colour, weight, style). */
public final class TextComponents {
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int defaults) {
        UiNode node = composer.emit("text");
        node.text = text;
        if (modifier != null) {
            node.modifier = modifier;
        }
        // Default-mask bit 2 leaves the colour unspecified.
        node.color = (defaults & 4) != 0 ? AnimationSpec.UNSPECIFIED : color;
        node.fontWeight = fontWeight;
        node.style = style;
    }
}
