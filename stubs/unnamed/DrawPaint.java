package unnamed;

// Stands in for Compose ui-graphics' Paint (setStrokeJoin(1) is where the stroke style is set).
public class DrawPaint {
    public int color;
    public float strokeWidth;
    public int strokeJoin;

    public void setColor(int color) {
        this.color = color;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setStrokeJoin(int strokeJoin) {
        this.strokeJoin = strokeJoin;
    }
}
