package unnamed;

/** Stands in for Compose UI's Shape (RectangleShape, CircleShape): the renderer reads its name. */
public final class Shape {
    public static final Shape RECTANGLE = new Shape("rectangle");
    public static final Shape CIRCLE = new Shape("circle");
    public final String name;

    private Shape(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
