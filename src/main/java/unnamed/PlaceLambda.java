/*
 * Places one measured child at an offset chosen by kind: kind 0 shifts it up by inset pixels, kind
 * 1 shifts it left by inset, and any other kind puts it at the origin.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The placement blocks of ScreenRenderer's layouts: kind 1 places the placeable inset pixels left, 0 up, 2 at the origin. */
public final class PlaceLambda implements Function1 {
    public final LayoutItem placeable;
    public final int inset;
    public final byte kind;

    public PlaceLambda(LayoutItem placeable, int inset, byte kind) {
        this.placeable = placeable;
        this.inset = inset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        OffsetPlacer placer = (OffsetPlacer) scope;
        switch (kind) {
            case 0:
                // A negative y moves the child up: an inset of 8 places it at (0, -8).
                OffsetPlacer.placeAtXY(placer, placeable, 0, -inset);
                break;
            case 1:
                OffsetPlacer.placeAtXY(placer, placeable, -inset, 0);
                break;
            default:
                OffsetPlacer.placeAtXY(placer, placeable, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
