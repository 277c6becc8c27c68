package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

// Stands in for Compose ui-graphics' Canvas (AndroidCanvas): records the rectangles drawn and their
// paints, and passes saves, restores and clips on to the platform canvas it wraps, when it has one.
public class DrawCanvas {
    public final List<Rect> rects = new ArrayList<>();
    public final List<DrawPaint> paints = new ArrayList<>();
    public Canvas nativeCanvas;
    /** Whether children are drawn in Z order (enableZ until disableZ). */
    public boolean zEnabled;

    public DrawCanvas() {
    }

    public DrawCanvas(Canvas nativeCanvas) {
        this.nativeCanvas = nativeCanvas;
    }

    public void drawRect(float left, float top, float right, float bottom, DrawPaint paint) {
        rects.add(new Rect(left, top, right, bottom));
        paints.add(paint);
    }

    public void save() {
        nativeCanvas.save();
    }

    public void restore() {
        nativeCanvas.restore();
    }

    public void enableZ() {
        zEnabled = true;
    }

    public void disableZ() {
        zEnabled = false;
    }

    public void clipPath(Path path) {
        nativeCanvas.clipPath(path.nativePath);
    }

    public static void clipToRect(DrawCanvas canvas, Rect rect) {
        canvas.nativeCanvas.clipRect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
