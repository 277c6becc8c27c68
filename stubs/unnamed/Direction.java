package unnamed;

// Stands in for Compose ui-unit's LayoutDirection.
public enum Direction {
    Ltr,
    Rtl
}
