package unnamed;

import kotlin.jvm.functions.Function1;

// Stands in for Compose ui-graphics' GraphicsLayer a coordinator may draw into: its properties,
// placement (topLeft and pivot pack two ints, x high), outline, draw block and the state it draws
// with in software.
public class DrawLayer {
    public final LayerProperties properties = new LayerProperties();
    public final Tracker tracker = new Tracker();
    public boolean released;
    public boolean clip;
    public long size;
    public long topLeft;
    public long pivot;
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
    public DrawPaint paint;
    public PlacementContext density;
    public Direction layoutDirection = Direction.Ltr;
    public Function1 drawBlock = new DefaultLayerBlock();
    public Outline outline;
    public Path clipPath;
    public int referenceCount;
    public DrawState drawState;

    /** Before drawing: without an outline of its own the layer is outlined by its bounds. */
    public void prepare() {
        if (outline == null) {
            outline = new RectangleOutline(new Rect(0f, 0f, (int) (size >> 32), (int) size));
        }
    }

    public Outline outline() {
        return outline;
    }

    public void drawWith(DrawState state) {
        drawBlock.invoke(state);
    }
}
