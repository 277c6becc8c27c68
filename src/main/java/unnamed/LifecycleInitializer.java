/*
 * Bridges a platform Activity to the lifecycle library. One helper forwards a Lifecycle.Event to
 * the activity's registry. The other attaches a ReportFragment by tag and, on API 29 and later,
 * also registers platform lifecycle callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public abstract class LifecycleInitializer {
   public static void handleLifecycleEvent(Activity activity, Lifecycle.Event event) {
      if (activity instanceof LifecycleOwner) {
         // An owner whose lifecycle is not a LifecycleRegistry is skipped, and the event is
         // dropped.
         LifecycleRegistry registry = ((LifecycleOwner)activity).getLifecycle() instanceof LifecycleRegistry r ? r : null;
         if (registry != null) {
            registry.handleLifecycleEvent(event);
         }
      }
   }

   public static void injectFragment(Activity activity) {
      if (Build.VERSION.SDK_INT >= 29) {
         activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
      }

      FragmentManager manager = activity.getFragmentManager();
      // The tag lookup stops repeated calls from adding a second fragment, and
      // executePendingTransactions commits the add at once.
      if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
         manager.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
         manager.executePendingTransactions();
      }
   }
}
