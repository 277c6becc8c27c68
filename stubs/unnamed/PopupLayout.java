package unnamed;

import android.content.Context;
import android.view.WindowManager;

// Stands in for Compose ui's PopupLayout: a composed view added to the window manager.
public class PopupLayout extends ComposeLayout {
    public final WindowManager windowManager;

    public PopupLayout(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
