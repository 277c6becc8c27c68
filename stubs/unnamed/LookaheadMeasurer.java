package unnamed;

import androidx.collection.MutableObjectIntMap;

// Stands in for Compose ui's LookaheadDelegate: a coordinator's lookahead pass and the alignment
// lines it cached.
public class LookaheadMeasurer {
    public final CoordinatorBase coordinator;
    public final MutableObjectIntMap<AlignmentKey> cachedAlignmentLines = new MutableObjectIntMap<>();

    public LookaheadMeasurer(CoordinatorBase coordinator) {
        this.coordinator = coordinator;
    }
}
