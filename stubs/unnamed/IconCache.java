package unnamed;

/** Stands in for material-icons' lazily built icon fields (Icons.Filled.People, PersonAdd): built once, then kept. */
public final class IconCache {
    public static ImageVector filledPeople;
    public static ImageVector filledPersonAdd;
}
