package unnamed;

/** Stands in for Compose foundation's Arrangement (Start, Top); layout is left to the renderer. */
public class Arrangement {
    public static final Arrangement START = new Arrangement();
    public static final Arrangement TOP = new Arrangement();
}
