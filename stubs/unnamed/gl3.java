package unnamed;

import android.content.Context;
import android.view.WindowManager;

// Stands in for Compose ui's PopupLayout: a composed view added to the window manager (z).
public class gl3 extends ComposeLayout {
    public final WindowManager z;

    public gl3(Context context) {
        super(context);
        z = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
