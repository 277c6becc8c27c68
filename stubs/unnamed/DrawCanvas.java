package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stands in for Compose ui-graphics' Canvas: records the rectangles drawn and their paints.
public class DrawCanvas {
    public final List<Rect> rects = new ArrayList<>();
    public final List<DrawPaint> paints = new ArrayList<>();

    public void drawRect(float left, float top, float right, float bottom, DrawPaint paint) {
        rects.add(new Rect(left, top, right, bottom));
        paints.add(paint);
    }
}
