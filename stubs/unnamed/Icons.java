package unnamed;

/** Stands in for Compose material3's Icon: records the icon by its description, else its name. */
public final class Icons {
    public static void icon(ImageVector vector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        UiNode node = composer.emit("icon");
        node.text = contentDescription != null ? contentDescription : vector.name;
        if (modifier != null) {
            node.modifier = modifier;
        }
    }
}
