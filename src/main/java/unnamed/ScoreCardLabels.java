/*
 * Holds the score card's and the round review's label blocks as static fields, each built once
 * when the class loads and shared by every screen that shows it.
 */
package unnamed;

/** The golf score card's button and field labels, and the round review's. */
public final class ScoreCardLabels {
    /**
     * Each block's first argument equals the kind it passes: 11 to 18, then 20 and 21. Kind 19 is
     * not here, because ScreenLabels.reviewNote holds ContentLambda 19.
     */
    public static final ComposableBlock verifyLabel = new ComposableBlock(11, false, new ScreenRenderer((byte) 11));
    public static final ComposableBlock refreshLabel = new ComposableBlock(12, false, new ScreenRenderer((byte) 12));
    public static final ComposableBlock editLabel = new ComposableBlock(13, false, new ScreenRenderer((byte) 13));
    public static final ComposableBlock cancelLabel = new ComposableBlock(14, false, new ScreenRenderer((byte) 14));
    public static final ComposableBlock approveLabel = new ComposableBlock(15, false, new ScreenRenderer((byte) 15));
    public static final ComposableBlock rejectLabel = new ComposableBlock(16, false, new ScreenRenderer((byte) 16));
    public static final ComposableBlock cancelReviewLabel = new ComposableBlock(17, false, new ScreenRenderer((byte) 17));
    /**
     * From reviewTitle on, the content comes from ContentLambda instead of ScreenRenderer.
     */
    public static final ComposableBlock reviewTitle = new ComposableBlock(18, false, new ContentLambda((byte) 18));
    public static final ComposableBlock strokesLabel = new ComposableBlock(20, false, new ContentLambda((byte) 20));
    public static final ComposableBlock notesLabel = new ComposableBlock(21, false, new ContentLambda((byte) 21));

    private ScoreCardLabels() {
    }
}
