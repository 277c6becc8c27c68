package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens a help page (the help site's base URL, the setting challenge.help.url, plus the link's path)
 * in whatever app views links; the state holds why it could not, or null.
 */
public final class HelpLinkAction implements Function0<Unit> {
    public static final String BASE_URL = System.getProperty("challenge.help.url", "https://example.com/");
    public final Context context;
    public final String path;
    public final MutableState error;

    public HelpLinkAction(Context context, String path, MutableState error) {
        this.context = context;
        this.path = path;
        this.error = error;
    }

    @Override
    public Unit invoke() {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BASE_URL + path)));
            error.setValue(null);
        } catch (ActivityNotFoundException e) {
            error.setValue(e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
