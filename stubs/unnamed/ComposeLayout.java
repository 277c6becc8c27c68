package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

// Stands in for Compose ui's AbstractComposeView: a view hosting a composition; disposeComposition() disposes it.
public class ComposeLayout extends FrameLayout {
    public boolean disposed;

    public ComposeLayout(Context context) {
        super(context);
    }

    public void disposeComposition() {
        disposed = true;
    }
}
