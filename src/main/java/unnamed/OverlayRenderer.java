package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** What a box shows over its content (ScreenContentLambda 3): a text button with the given words that runs the action. */
public final class OverlayRenderer {
    public final Function3 label;

    public OverlayRenderer(Function3 label) {
        this.label = label;
    }

    public void render(Function0 action, Composer composer, int changed) {
        Buttons.textButton(action, null, true, null, null, null, label, composer, 0, 0);
    }
}
