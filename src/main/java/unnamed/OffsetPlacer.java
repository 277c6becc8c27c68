/*
 * Places layout items at packed offsets, with x in the high 32 bits and y in the low 32 bits,
 * adding each item's positionCorrection. Before each placement it copies isFixedPosition onto
 * placeable nodes. The relative variants mirror x for layouts that are not left-to-right.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class OffsetPlacer implements PlacementContext {
    public boolean isFixedPosition;

    public static void placeAtXY(OffsetPlacer offsetPlacer, LayoutItem item, int x, int y) {
        offsetPlacer.applyPlacementInfo(item);
        // Masking y keeps a negative value from filling the high half. For example, x 10 and y -3
        // pack to 10 << 32 | 0xFFFFFFFD.
        item.placeAt(OffsetValues.plus(y & 0xffffffffL | (long) x << 32, item.positionCorrection), 0.0F, null);
    }

    public static void placeAtOffset(OffsetPlacer offsetPlacer, LayoutItem item, long offset) {
        offsetPlacer.applyPlacementInfo(item);
        item.placeAt(OffsetValues.plus(offset, item.positionCorrection), 0.0F, null);
    }

    public static void placeRelative(OffsetPlacer offsetPlacer, LayoutItem item, int x, int y) {
        long offset = (long) x << 32 | y & 0xffffffffL;
        // Mirrors x against the parent width outside left-to-right layouts
        if (offsetPlacer.getLayoutDirection() != Direction.Ltr && offsetPlacer.getWidth() != 0) {
            // For a parent width of 300, an item width of 50 and x of 20, the mirrored x is 230
            // and y is unchanged. A zero parent width skips mirroring.
            long mirrored = (long) (offsetPlacer.getWidth() - item.width - (int) (offset >> 32)) << 32
                    | (int) (offset & 0xffffffffL) & 0xffffffffL;
            offsetPlacer.applyPlacementInfo(item);
            item.placeAt(OffsetValues.plus(mirrored, item.positionCorrection), 0.0F, null);
            return;
        }
        offsetPlacer.applyPlacementInfo(item);
        item.placeAt(OffsetValues.plus(offset, item.positionCorrection), 0.0F, null);
    }

    public static void placeRelativeWithLayer(OffsetPlacer offsetPlacer, LayoutItem item, int x, int y) {
        // Same as placeRelative, except that the default layer block is passed to placeAt.
        DefaultLayerBlock layerBlock = PlacementDefaults.defaultLayerBlock;
        long offset = (long) x << 32 | y & 0xffffffffL;
        if (offsetPlacer.getLayoutDirection() != Direction.Ltr && offsetPlacer.getWidth() != 0) {
            long mirrored = (long) (offsetPlacer.getWidth() - item.width - (int) (offset >> 32)) << 32
                    | (int) (offset & 0xffffffffL) & 0xffffffffL;
            offsetPlacer.applyPlacementInfo(item);
            item.placeAt(OffsetValues.plus(mirrored, item.positionCorrection), 0.0F, layerBlock);
            return;
        }
        offsetPlacer.applyPlacementInfo(item);
        item.placeAt(OffsetValues.plus(offset, item.positionCorrection), 0.0F, layerBlock);
    }

    public static void placeWithLayer(OffsetPlacer offsetPlacer, LayoutItem item, Function1 layerBlock) {
        offsetPlacer.applyPlacementInfo(item);
        // Places the item at the origin plus its correction, using the given layer block.
        item.placeAt(OffsetValues.plus(0L, item.positionCorrection), 0.0F, layerBlock);
    }

    public float calculateAlignment(AlignmentRequest alignmentRequest) {
        // Returns NaN unless a subclass overrides it.
        return Float.NaN;
    }

    public final void applyPlacementInfo(LayoutItem item) {
        // Only PlaceableNode items receive the flag. Other items are placed without it.
        if (item instanceof PlaceableNode) {
            ((PlaceableNode) item).setFixedPosition(isFixedPosition);
        }
    }

    public abstract Direction getLayoutDirection();

    public abstract int getWidth();
}
