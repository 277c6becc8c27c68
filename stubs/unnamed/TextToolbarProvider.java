package unnamed;

import android.view.ActionMode;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Stands in for Compose foundation's Android text context menu toolbar provider (AndroidTextToolbar):
// the view it shows its action mode over, the callback wrapper, where the text sits (coordinates
// provider), its action mode callback and the action mode shown; LOCAL provides it.
public class TextToolbarProvider {
    public static final LocalKey LOCAL = new LocalKey(() -> null, 1);
    public final TextActionModeCallback textActionModeCallback = new TextActionModeCallback();
    public ActionMode actionMode;
    public final View view;
    public final Function1 callbackInjector;
    public final Function0 coordinatesProvider;

    public TextToolbarProvider() {
        this(null, null, null);
    }

    public TextToolbarProvider(View view, Function1 callbackInjector, Function0 coordinatesProvider) {
        this.view = view;
        this.callbackInjector = callbackInjector;
        this.coordinatesProvider = coordinatesProvider;
    }
}
