package unnamed;

/** Short notices shown above a section; kind picks the words (0: the help section's). */
public final class Notice {
    private Notice() {
    }

    public static void show(int kind, Composer composer) {
        TextComponents.text("Need help? Contact support or read how your data is handled.", null,
                ((ColorScheme) composer.consume(ColorTokens.colorLocal)).onSurfaceVariant, 0L, null, 0L, 0L, 0, false, 0, 0,
                ((Typography) composer.consume(Typography.LOCAL)).caption, composer, 6, 131066);
    }
}
