package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleInitializer {
   public static void handleLifecycleEvent(Activity activity, yn2 event) {
      if (activity instanceof eo2) {
         LifecycleRegistry registry = ((eo2)activity).f();
         if (registry != null) {
            registry.d(event);
         }
      }
   }

   /**
    * The tag check adds the fragment only once across calls, and executePendingTransactions
    * attaches it before returning. The API 29+ callback is registered on every call.
    */
   public static void injectFragment(Activity activity) {
      if (Build.VERSION.SDK_INT >= 29) {
         activity.registerActivityLifecycleCallbacks(new ReportFragment.a());
      }

      FragmentManager manager = activity.getFragmentManager();
      if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
         manager.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
         manager.executePendingTransactions();
      }
   }
}
