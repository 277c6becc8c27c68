/*
 * Holds six static bottom-bar blocks, two per tab (challenges, rivals, profile), each built once
 * when the class loads. In every block the key passed to ComposableBlock equals the kind byte
 * given to its ContentLambda.
 */
package unnamed;

/** The bottom bar's icon and label contents, one pair per tab (ContentLambda draws them). */
public final class ActionIcons {
    /**
     * The key and the ContentLambda kind must stay equal when a tab is added or changed.
     */
    public static final ComposableBlock challengesColors = new ComposableBlock(24, false, new ContentLambda((byte) 24));
    public static final ComposableBlock challengesDisabledColors = new ComposableBlock(26, false, new ContentLambda((byte) 26));
    public static final ComposableBlock rivalsColors = new ComposableBlock(27, false, new ContentLambda((byte) 27));
    public static final ComposableBlock rivalsDisabledColors = new ComposableBlock(28, false, new ContentLambda((byte) 28));
    public static final ComposableBlock profileColors = new ComposableBlock(25, false, new ContentLambda((byte) 25));
    public static final ComposableBlock profileDisabledColors = new ComposableBlock(29, false, new ContentLambda((byte) 29));

    /**
     * Only the static fields are used, so no instance is ever made.
     */
    private ActionIcons() {
    }
}
