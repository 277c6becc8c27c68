package unnamed;

// Stands in for the Compose colors the debug bounds paint uses (ARGB).
public final class Colors {
    public static final int accent = 0xFF0000FF;
    public static final int neutral = 0xFF888888;
}
