package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose UI's MeasureScope: dp to whole pixels at its density, and layout(...), whose
 * result places the children by running the placement block on a left-to-right placement scope.
 */
public class MeasureScope {
    public final float density;

    public MeasureScope(float density) {
        this.density = density;
    }

    public int roundToPx(float dp) {
        return Math.round(dp * density);
    }

    public MeasureResult layout(int width, int height, Map lines, Function1 placement) {
        return layout(width, height, lines, null, placement);
    }

    /** The rulers block sets no rulers here: the stand-in layout has none to read. */
    public MeasureResult layout(int width, int height, Map lines, RulersBlock rulers, Function1 placement) {
        return new MeasureResult() {
            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public void placeChildren() {
                placement.invoke(new OffsetPlacer() {
                    public Direction getLayoutDirection() {
                        return Direction.Ltr;
                    }

                    public int getWidth() {
                        return width;
                    }
                });
            }
        };
    }
}
