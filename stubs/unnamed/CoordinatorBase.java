/*
 * Only stores the sizes and placement it is given.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// Stands in for Compose ui's NodeCoordinator: one measure-and-place step of a layout node, wrapping
// the next one, with its constraints, measure result, position, z-index and layer block.
public abstract class CoordinatorBase extends PlaceableNode implements Measurable {
    public final LayoutTreeNode layoutNode;
    public CoordinatorBase wrapped;
    public boolean shallowPlacing;
    public long measurementConstraints;
    public long position;
    public float zIndex;
    public Function1 layerBlock;
    private MeasureResult measureResult;

    public CoordinatorBase(LayoutTreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public abstract void ensureLookaheadDelegate();

    public abstract LookaheadMeasurer getLookaheadDelegate();

    public abstract ModifierElementNode getTail();

    public abstract int minIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int maxIntrinsicHeight(int width);

    public abstract LayoutItem measure(long constraints);

    public abstract void performDraw(DrawCanvas canvas, DrawLayer layer);

    public abstract int calculateAlignmentLine(AlignmentKey line);

    public void setMeasurementConstraints(long constraints) {
        measurementConstraints = constraints;
    }

    public MeasureResult getMeasureResult() {
        return measureResult;
    }

    public void setMeasureResult(MeasureResult result) {
        measureResult = result;
        width = result.getWidth();
        height = result.getHeight();
        measuredSize = (long) result.getWidth() << 32 | result.getHeight() & 0xffffffffL;
    }

    // Compose tells the chain's layout-aware nodes here; the stand-in chain has none.
    public void onMeasured() {
    }

    public void onPlaced() {
    }

    /**
     * Only records the placement, whereas Compose's placeSelf also updates the layer and
     * invalidates.
     */
    public void placeSelf(long position, float zIndex, Function1 layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }

    /**
     * Unlike Compose, this neither offsets by position nor draws into a layer.
     */
    public void draw(DrawCanvas canvas, DrawLayer layer) {
        performDraw(canvas, layer);
    }
}
