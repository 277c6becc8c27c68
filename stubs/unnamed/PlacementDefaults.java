package unnamed;

// Stands in for Compose ui's placement defaults: the layer block of placeRelativeWithLayer.
public final class PlacementDefaults {
    public static final DefaultLayerBlock defaultLayerBlock = new DefaultLayerBlock();
}
