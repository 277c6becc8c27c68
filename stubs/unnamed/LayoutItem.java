package unnamed;

import kotlin.jvm.functions.Function1;

// Stands in for Compose ui's Placeable: its width and height, measured size (width high, height low 32 bits),
// the correction added to the position it is placed at, and placeAt.
public abstract class LayoutItem {
    public int width;
    public int height;
    public long measuredSize;
    public long positionCorrection;

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);
}
