/*
 * Builds the profile form's three label blocks once as shared statics. Each wraps a LabelLambda of
 * kind 0, which falls to its default case and draws the given string as plain text.
 */
package unnamed;

/** The profile form's field labels and the username's prefix. */
public final class ProfileFieldContent {
    public static final ComposableBlock firstLabel = new ComposableBlock(0, false, new LabelLambda("Display name", (byte) 0));
    public static final ComposableBlock secondLabel = new ComposableBlock(0, false, new LabelLambda("Username", (byte) 0));
    public static final ComposableBlock secondPlaceholder = new ComposableBlock(0, false, new LabelLambda("@", (byte) 0));

    private ProfileFieldContent() {
    }
}
