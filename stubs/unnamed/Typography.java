package unnamed;

/** Stands in for Compose material3's Typography and its local: the text styles a theme gives. */
public final class Typography {
    public static final LocalKey LOCAL = new LocalKey(Typography::new, 1);
    public final TextStyle title = new TextStyle("title", 24);
    public final TextStyle headingLarge = new TextStyle("headingLarge", 22);
    public final TextStyle heading = new TextStyle("heading", 16);
    public final TextStyle body = new TextStyle("body", 14);
    public final TextStyle caption = new TextStyle("caption", 12);
    public final TextStyle label = new TextStyle("label", 14);
}
