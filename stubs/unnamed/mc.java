package unnamed;

import android.view.ActionMode;

// Stands in for Compose ui's AndroidTextToolbar: its action mode callback (e) and the action mode shown (h).
public class mc {
    public final dm4 e = new dm4();
    public ActionMode h;
}
