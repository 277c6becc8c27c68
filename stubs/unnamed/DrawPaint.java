package unnamed;

import android.graphics.Paint;

// Stands in for Compose ui-graphics' Paint (style 1 is PaintingStyle.Stroke, 0 Fill); alpha
// and colour filter also go to the platform paint, made when first needed.
public class DrawPaint {
    public int color;
    public float strokeWidth;
    public int style;
    public int blendMode = 3;
    public Object nativePaint;

    public void setColor(int color) {
        this.color = color;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setAlpha(float alpha) {
        platformPaint().setAlpha(Math.round(alpha * 255));
    }

    public void setBlendMode(int blendMode) {
        this.blendMode = blendMode;
    }

    public void setColorFilter(ColorFilterHolder filter) {
        platformPaint().setColorFilter(filter == null ? null : filter.nativeColorFilter);
    }

    private Paint platformPaint() {
        if (nativePaint == null) {
            nativePaint = new Paint();
        }
        return (Paint) nativePaint;
    }
}
