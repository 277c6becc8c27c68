package unnamed;

/** Stands in for Compose UI's Alignment (Start, Top, Center, CenterVertically). */
public final class Alignment {
    public static final Alignment START = new Alignment();
    public static final Alignment TOP = new Alignment();
    public static final Alignment CENTER = new Alignment();
    public static final Alignment CENTER_VERTICALLY = new Alignment();

    private Alignment() {
    }
}
