/*
 * Creates three shared static composable blocks once, each wrapping a ContentLambda of its own
 * kind (9, 10, 11), so the form reuses them.
 */
package unnamed;

/** The new-challenge form's option and field labels. */
public final class GoalFormLabels {
    public static final ComposableBlock startNow = new ComposableBlock(9, false, new ContentLambda((byte) 9));
    public static final ComposableBlock startLater = new ComposableBlock(10, false, new ContentLambda((byte) 10));
    public static final ComposableBlock dailyLimit = new ComposableBlock(11, false, new ContentLambda((byte) 11));

    private GoalFormLabels() {
    }
}
