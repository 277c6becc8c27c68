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
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void unregisteringALauncherDropsItsCodeCallbackAndResults() {
        p90 registry = new p90();
        registry.b.put("photo", 7);
        registry.a.put(7, "photo");
        registry.e.put("photo", "callback");
        registry.f.put("photo", "parsed");
        registry.g.putParcelable("photo", new ActivityResult(-1));
        registry.d.add("scan");
        registry.b.put("scan", 8);
        registry.a.put(8, "scan");
        d4 holder = new d4();
        holder.a = new g4(registry, "photo");
        new CleanupRunnable(holder, (byte) 0).dispose();
        assertFalse(registry.b.containsKey("photo") || registry.a.containsKey(7) || registry.e.containsKey("photo"));
        assertTrue(registry.f.isEmpty() && registry.g.isEmpty());

        holder.a = new g4(registry, "scan");
        new CleanupRunnable(holder, (byte) 0).dispose();
        assertEquals(Integer.valueOf(8), registry.b.get("scan"));
        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> new CleanupRunnable(new d4(), (byte) 0).dispose());
        assertEquals("Launcher has not been initialized", error.getMessage());
    }

    @Test
    public void disposingADialogDismissesItAndItsComposition() {
        gv0 dialog = new gv0(activity);
        dialog.show();
        new CleanupRunnable(dialog, (byte) 1).dispose();
        assertFalse(dialog.isShowing());
        assertTrue(dialog.r.disposed);
    }

    @Test
    public void disposingAPopupClearsItsOwnerAndTakesItOffTheWindow() {
        gl3 popup = new gl3(activity);
        popup.z.addView(popup, new WindowManager.LayoutParams());
        popup.setTag(R.id.view_tree_lifecycle_owner, activity);
        ShadowWindowManagerImpl windows = Shadow.extract(popup.z);
        assertTrue(windows.getViews().contains(popup));
        new CleanupRunnable(popup, (byte) 2).dispose();
        assertTrue(popup.disposed);
        assertNull(popup.getTag(R.id.view_tree_lifecycle_owner));
        assertFalse(windows.getViews().contains(popup));
    }

    @Test
    public void hidingTheTextToolbarRunsItsCallbackOnceAndFinishesTheMode() {
        int[] calls = new int[2];
        TextToolbarProvider toolbar = new TextToolbarProvider();
        toolbar.e.h = () -> calls[0]++;
        toolbar.h = activity.getWindow().getDecorView().startActionMode(new ActionMode.Callback() {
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
        hide.dispose();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        assertNull(toolbar.h);
    }
}
