/*
 * Layout coordinator that routes measuring, intrinsic sizes, placement and alignment through a
 * layout modifier node, passing the wrapped coordinator to it as the child. A lookahead Delegate
 * exists when the layout node has a lookahead root, or after ensureLookaheadDelegate has run. When
 * a delegate exists, alignment lines are read from its cache. When the owner shows layout bounds,
 * drawing adds an inset outline after the child is drawn.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;
import kotlin.jvm.functions.Function1;

public final class ModifiedLayoutCoordinator extends CoordinatorBase {
    /**
     * Shared paint for the bounds outline, with the accent colour and a stroke width of 1.
     */
    public static final DrawPaint debugBoundsPaint;
    public LayoutModifierElement modifierNode;
    public Delegate delegate;

    static {
        DrawPaint paint = PaintFactory.create();
        paint.setColor(Colors.accent);
        paint.setStrokeWidth(1.0F);
        paint.setStyle(1);
        debugBoundsPaint = paint;
    }

    public ModifiedLayoutCoordinator(LayoutTreeNode layoutNode, LayoutModifierElement modifierNode) {
        super(layoutNode);
        this.modifierNode = modifierNode;
        // The delegate is created here only under a lookahead root. Otherwise
        // ensureLookaheadDelegate creates it later, when asked.
        delegate = layoutNode.lookaheadRoot != null ? new Delegate(this) : null;
        // Nodes whose kind set has bit 0x200 are rejected
        if ((((ModifierElementNode) modifierNode).node.kindSet & 0x200) != 0) {
            Errors.fail();
            throw null;
        }
    }

    @Override
    public final void ensureLookaheadDelegate() {
        if (delegate == null) {
            delegate = new Delegate(this);
        }
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        // Intrinsic queries need a wrapped coordinator. getClass throws NullPointerException when
        // there is none.
        CoordinatorBase wrappedNode = wrapped;
        wrappedNode.getClass();
        return this.modifierNode.minIntrinsicWidth(this, wrappedNode, height);
    }

    @Override
    public final LookaheadMeasurer getLookaheadDelegate() {
        return delegate;
    }

    @Override
    public final ModifierElementNode getTail() {
        return ((ModifierElementNode) modifierNode).node;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        CoordinatorBase wrappedNode = wrapped;
        wrappedNode.getClass();
        return this.modifierNode.minIntrinsicHeight(this, wrappedNode, width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        CoordinatorBase wrappedNode = wrapped;
        wrappedNode.getClass();
        return this.modifierNode.maxIntrinsicWidth(this, wrappedNode, height);
    }

    @Override
    public final LayoutItem measure(long constraints) {
        // Constraints are stored before the modifier measures, and onMeasured runs only once the
        // result has been set.
        setMeasurementConstraints(constraints);
        CoordinatorBase wrappedNode = wrapped;
        wrappedNode.getClass();
        setMeasureResult(this.modifierNode.measure(this, wrappedNode, constraints));
        onMeasured();
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        CoordinatorBase wrappedNode = wrapped;
        wrappedNode.getClass();
        return this.modifierNode.maxIntrinsicHeight(this, wrappedNode, width);
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1 layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // Shallow placement stops after placing this coordinator. Otherwise the wrapped
        // coordinator temporarily takes this coordinator's placingForAlignment while the measure
        // result places the children, and its own value is restored afterwards.
        if (!shallowPlacing) {
            onPlaced();
            PlaceableNode wrappedNode = wrapped;
            wrappedNode.getClass();
            boolean previous = wrappedNode.placingForAlignment;
            wrappedNode.placingForAlignment = this.placingForAlignment;
            getMeasureResult().placeChildren();
            wrappedNode.placingForAlignment = previous;
        }
    }

    @Override
    public final void performDraw(DrawCanvas canvas, DrawLayer layer) {
        CoordinatorBase wrappedNode = wrapped;
        wrappedNode.getClass();
        wrappedNode.draw(canvas, layer);
        if (((ComposeHost) NodeUtils.requireOwner(layoutNode)).getShowLayoutBounds()) {
            CoordinatorBase inner = wrapped;
            // The outline is drawn only when the child's size differs or the child is offset from
            // the origin. For a 100 by 40 size it spans 0.5,0.5 to 99.5,39.5, so the 1-pixel
            // stroke stays inside the bounds.
            if (inner != null && (!SizeValues.areEqual(this.measuredSize, inner.measuredSize)
                    || !OffsetValues.areEqual(inner.position, 0L))) {
                long size = this.measuredSize;
                // Size is packed as width in the high and height in the low 32 bits
                canvas.drawRect(0.5F, 0.5F, (int) (size >> 32) - 0.5F, (int) (size & 0xffffffffL) - 0.5F, debugBoundsPaint);
            }
        }
    }

    @Override
    public final int calculateAlignmentLine(AlignmentKey line) {
        LookaheadMeasurer lookahead = this.delegate;
        // With a delegate, lines come only from its cache, and a line missing there yields
        // Integer.MIN_VALUE. Without a delegate, the alignment is computed directly.
        if (lookahead != null) {
            MutableObjectIntMap lines = lookahead.cachedAlignmentLines;
            int index = lines.findKeyIndex(line);
            if (index >= 0) {
                return lines.values[index];
            }
            return Integer.MIN_VALUE;
        }
        return AlignmentSupport.computeAlignment(this, line);
    }

    public final void setModifierNode(LayoutModifierElement modifierNode) {
        // A node equal to the current one is accepted. A different node whose kind set has bit
        // 0x200 goes to Errors.fail and is not stored.
        if (!modifierNode.equals(this.modifierNode) && (((ModifierElementNode) modifierNode).node.kindSet & 0x200) != 0) {
            Errors.fail();
            return;
        }
        this.modifierNode = modifierNode;
    }
}
