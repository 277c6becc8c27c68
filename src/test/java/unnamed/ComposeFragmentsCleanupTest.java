/*
 * These Robolectric tests cover CleanupRunnable.dispose, where the byte tag chooses what to
 * release. Tag 0 unregisters an activity-result launcher from its registry. Tag 1 dismisses a
 * dialog and disposes its layout. Tag 2 disposes a popup, clears its lifecycle-owner tag and
 * removes it from the window manager. Tag 3 hides a text toolbar by finishing its action mode.
 * Each test builds the target, disposes it and then inspects the registry, dialog, window or
 * callback counts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import com.dbarron.challenge.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ComposeFragmentsCleanupTest {
    /**
     * A fully set-up Activity supplies the context, window and decor view used by the dialog,
     * popup and action-mode tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void unregisteringALauncherDropsItsCodeCallbackAndResults() {
        ActivityResultRegistry registry = new ActivityResultRegistry();
        // The registry is filled by hand. "photo" has request code 7 in both directions, a
        // callback, and both parsed and raw pending results. "scan" has code 8 and is also marked
        // as launched.
        registry.keyToRc.put("photo", 7);
        registry.rcToKey.put(7, "photo");
        registry.keyToCallback.put("photo", "callback");
        registry.parsedPendingResults.put("photo", "parsed");
        registry.pendingResults.putParcelable("photo", new ActivityResult(-1));
        registry.launchedKeys.add("scan");
        registry.keyToRc.put("scan", 8);
        registry.rcToKey.put(8, "scan");
        ActivityResultLauncherHolder holder = new ActivityResultLauncherHolder();
        holder.launcher = new ActivityResultLauncher(registry, "photo");
        // Unregistering "photo" drops both code mappings, its callback and every pending result
        // for it.
        new CleanupRunnable(holder, (byte) 0).dispose();
        assertFalse(registry.keyToRc.containsKey("photo") || registry.rcToKey.containsKey(7) || registry.keyToCallback.containsKey("photo"));
        assertTrue(registry.parsedPendingResults.isEmpty() && registry.pendingResults.isEmpty());

        holder.launcher = new ActivityResultLauncher(registry, "scan");
        // Because "scan" is in launchedKeys, unregistering it keeps its key-to-code mapping, so 8
        // is still found.
        new CleanupRunnable(holder, (byte) 0).dispose();
        assertEquals(Integer.valueOf(8), registry.keyToRc.get("scan"));
        // A holder whose launcher was never set makes dispose throw instead of silently doing
        // nothing.
        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> new CleanupRunnable(new ActivityResultLauncherHolder(), (byte) 0).dispose());
        assertEquals("Launcher has not been initialized", error.getMessage());
    }

    @Test
    public void disposingADialogDismissesItAndItsComposition() {
        DialogWrapper dialog = new DialogWrapper(activity);
        dialog.show();
        new CleanupRunnable(dialog, (byte) 1).dispose();
        assertFalse(dialog.isShowing());
        assertTrue(dialog.dialogLayout.disposed);
    }

    @Test
    public void disposingAPopupClearsItsOwnerAndTakesItOffTheWindow() {
        PopupLayout popup = new PopupLayout(activity);
        // The popup is added to its window manager first so that its removal can be seen through
        // the shadow's view list.
        popup.windowManager.addView(popup, new WindowManager.LayoutParams());
        popup.setTag(R.id.view_tree_lifecycle_owner, activity);
        ShadowWindowManagerImpl windows = Shadow.extract(popup.windowManager);
        assertTrue(windows.getViews().contains(popup));
        new CleanupRunnable(popup, (byte) 2).dispose();
        assertTrue(popup.disposed);
        assertNull(popup.getTag(R.id.view_tree_lifecycle_owner));
        assertFalse(windows.getViews().contains(popup));
    }

    @Test
    public void hidingTheTextToolbarRunsItsCallbackOnceAndFinishesTheMode() {
        // calls[0] counts the toolbar callback's destroy hook, and calls[1] counts the platform
        // callback's onDestroyActionMode.
        int[] calls = new int[2];
        TextToolbarProvider toolbar = new TextToolbarProvider();
        toolbar.textActionModeCallback.onActionModeDestroy = () -> calls[0]++;
        // The ActionMode returned by the decor view is stored on the toolbar as the mode that
        // hiding must finish.
        toolbar.actionMode = activity.getWindow().getDecorView().startActionMode(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
                calls[1]++;
            }
        }, ActionMode.TYPE_FLOATING);
        CleanupRunnable hide = new CleanupRunnable(toolbar, (byte) 3);
        hide.dispose();
        // The second dispose changes nothing, since the first one cleared actionMode. Both
        // counters therefore stay at one.
        hide.dispose();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        assertNull(toolbar.actionMode);
    }
}
