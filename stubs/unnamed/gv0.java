package unnamed;

import android.app.Dialog;
import android.content.Context;

// Stands in for Compose ui's DialogWrapper: the dialog and the layout its content is composed in (r).
public class gv0 extends Dialog {
    public final ComposeLayout r;

    public gv0(Context context) {
        super(context);
        r = new ComposeLayout(context);
        setContentView(r);
    }
}
