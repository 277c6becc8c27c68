package unnamed;

/** Stands in for Compose UI's FontWeight. */
public final class FontWeight {
    public static final FontWeight NORMAL = new FontWeight(400);
    public static final FontWeight SEMI_BOLD = new FontWeight(600);
    public static final FontWeight BOLD = new FontWeight(700);
    public final int weight;

    public FontWeight(int weight) {
        // Unlike Compose, no 1..1000 range check.
        this.weight = weight;
    }
}
