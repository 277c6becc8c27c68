/*
 * Captures every argument of one ListBuilder.LazyColumn call so that the call can be replayed
 * later. Calling invoke with a Composer passes all stored fields back to LazyColumn with that
 * composer and returns Unit. No field changes after construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoundRenderer implements Function2 {
    public final Modifier modifier;
    public final Object overscrollEffect;
    public final PaddingValues contentPadding;
    public final Arrangement verticalArrangement;
    public final Object state;
    public final Alignment horizontalAlignment;
    public final boolean reverseLayout;
    public final Object flingBehavior;
    public final Function1 content;
    /**
     * Both flag words are narrowed to short in the constructor, so only their low 16 bits survive.
     */
    public final short changed;
    public final short defaultFlags;

    public RoundRenderer(int changed, int defaultFlags, Object state, Object flingBehavior, Arrangement verticalArrangement, Alignment horizontalAlignment, Function1 content, Object overscrollEffect, Modifier modifier, PaddingValues contentPadding, boolean reverseLayout) {
        this.modifier = modifier;
        this.overscrollEffect = overscrollEffect;
        this.contentPadding = contentPadding;
        this.verticalArrangement = verticalArrangement;
        this.state = state;
        this.horizontalAlignment = horizontalAlignment;
        this.reverseLayout = reverseLayout;
        this.flingBehavior = flingBehavior;
        this.content = content;
        this.changed = (short) changed;
        this.defaultFlags = (short) defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored changed flags are ORed with 1 before updateChangedFlags, which sets the
        // lowest bit. The changedArg given to invoke is not used.
        ListBuilder.LazyColumn(RecomposeScope.updateChangedFlags(this.changed | 1), this.defaultFlags, this.state, this.flingBehavior, this.verticalArrangement, this.horizontalAlignment, this.content, composer, this.overscrollEffect, this.modifier, this.contentPadding, this.reverseLayout);
        return Unit.INSTANCE;
    }
}
