package unnamed;

/** Stands in for Compose UI's Measurable: measured under packed constraints, it gives its placeable. */
public interface Measurable {
    LayoutItem measure(long constraints);
}
