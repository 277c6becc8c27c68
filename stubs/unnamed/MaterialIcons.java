package unnamed;

/** Stands in for material-icons' Icons.Filled getters the screens draw, by name. */
public final class MaterialIcons {
    /**
     * Each icon is built eagerly from its name alone, while material-icons builds each vector with
     * its path data on first access.
     */
    private static final ImageVector HOME = new ImageVector("Filled.Home");
    private static final ImageVector PERSON = new ImageVector("Filled.Person");
    private static final ImageVector CHECK_CIRCLE = new ImageVector("Filled.CheckCircle");
    private static final ImageVector EMOJI_EVENTS = new ImageVector("Filled.EmojiEvents");
    private static final ImageVector VERIFIED = new ImageVector("Filled.Verified");

    public static ImageVector home() {
        return HOME;
    }

    public static ImageVector person() {
        return PERSON;
    }

    public static ImageVector checkCircle() {
        return CHECK_CIRCLE;
    }

    public static ImageVector emojiEvents() {
        return EMOJI_EVENTS;
    }

    public static ImageVector verified() {
        return VERIFIED;
    }
}
