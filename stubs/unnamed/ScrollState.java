package unnamed;

/** Stands in for Compose foundation's ScrollState: the scroll offset, remembered per call site. */
public final class ScrollState {
    public int value;

    public static ScrollState rememberScrollState(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == EmptyState.EMPTY) {
            state = new ScrollState();
            composer.updateRememberedValue(state);
        }
        return (ScrollState) state;
    }
}
