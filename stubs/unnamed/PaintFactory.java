package unnamed;

// Stands in for Compose ui-graphics' Paint() factory.
public final class PaintFactory {
    public static DrawPaint create() {
        return new DrawPaint();
    }
}
