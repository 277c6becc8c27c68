package unnamed;

/** Stands in for the receiver a Compose indicator lambda gets: the indicator's colour, and its padding and height (dp). */
public final class IndicatorScope {
    public static final float PADDING = 8.0F;
    public static final float HEIGHT = 3.0F;
    public final long color;

    public IndicatorScope(long color) {
        this.color = color;
    }
}
