package unnamed;

import android.app.Dialog;
import android.content.Context;

// Stands in for Compose ui's DialogWrapper: the dialog and the layout its content is composed in.
public class DialogWrapper extends Dialog {
    public final ComposeLayout dialogLayout;

    public DialogWrapper(Context context) {
        super(context);
        dialogLayout = new ComposeLayout(context);
        setContentView(dialogLayout);
    }
}
