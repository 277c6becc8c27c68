package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ActionMode;

import androidx.compose.runtime.DisposableEffectResult;

import com.dbarron.challenge.R;

import java.util.LinkedHashMap;

/**
 * Runs one cleanup on target, chosen by kind. Target must have the type the matching case casts
 * to, or ClassCastException is thrown.
 */
public final class CleanupRunnable implements DisposableEffectResult {
   public final byte kind;
   public final Object target;

   public CleanupRunnable(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void dispose() {
      byte kind = this.kind;
      Object target = this.target;
      Object pending = null;
      if (kind != 0) {
         switch (kind) {
            case 1:
               gv0 dialog = (gv0)target;
               dialog.dismiss();
               dialog.r.f();
               return;
            case 2:
               gl3 popup = (gl3)target;
               popup.f();
               popup.setTag(R.id.view_tree_lifecycle_owner, (Object)null);
               popup.z.removeViewImmediate(popup);
               return;
            case 3:
               TextToolbarProvider toolbar = (TextToolbarProvider)target;
               dm4 state = toolbar.e;
               i4 callback = state.h;
               // The callback runs before state.a(). The action mode is then finished and the
               // field nulled, so a later run cannot finish it again.
               if (callback != null) {
                  callback.g();
               }

               state.a();
               ActionMode actionMode = toolbar.h;
               if (actionMode != null) {
                  actionMode.finish();
               }

               toolbar.h = (ActionMode)null;
               return;
            case 4:
               lo value = (lo)((mo)target).c.getValue();
               if (value != null) {
                  value.close();
               }

               return;
            case 5:
               ((ox4)target).m();
               return;
            case 6:
               al2 holder = (al2)target;
               holder.d = null;
               return;
            case 7:
               ll2 owner = (ll2)target;
               sv0 subscription = owner.c;
               if (subscription != null) {
                  // The flag is cleared on the subscription object itself, so other holders of it
                  // see a == false, and only then is owner.c dropped.
                  subscription.a = false;
               }

               owner.c = null;
               return;
            default:
               // Kind 8 and above, and negative kinds, land here and treat target as gl2.
               gl2 handle = (gl2)target;
               handle.f = true;
               handle.d = 0;
               handle.c();
         }
      } else {
         // Kind 0 unregisters the launcher's key. The request code mapping is kept while the key
         // is in registry.d. Results still pending under the key, in f and in g, are logged and
         // dropped.
         g4 launcher = ((d4)target).a;
         if (launcher != null) {
            p90 registry = launcher.v;
            String key = launcher.w;
            Bundle pendingResults = registry.g;
            LinkedHashMap parsedResults = registry.f;
            if (!registry.d.contains(key)) {
               Integer requestCode = (Integer)registry.b.remove(key);
               if (requestCode != null) {
                  registry.a.remove(requestCode);
               }
            }

            registry.e.remove(key);
            if (parsedResults.containsKey(key)) {
               StringBuilder message = new StringBuilder("Dropping pending result for request ");
               message.append(key);
               message.append(": ");
               message.append(parsedResults.get(key));

               Log.w("ActivityResultRegistry", message.toString());
               parsedResults.remove(key);
            }

            if (pendingResults.containsKey(key)) {
               // From API 34 the read goes through e3.b. Before that, a stored value that is not
               // an ActivityResult leaves pending null, so the warning prints null.
               if (Build.VERSION.SDK_INT >= 34) {
                  pending = e3.b(key, pendingResults);
               } else {
                  Parcelable parcelable = pendingResults.getParcelable(key);
                  if (ActivityResult.class.isInstance(parcelable)) {
                     pending = parcelable;
                  }
               }

               Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (ActivityResult)pending);
               pendingResults.remove(key);
            }

            if (registry.c.get(key) != null) {
               nv2.n();
               registry.c.remove(key);
            }
         } else {
            Errors.illegalState("Launcher has not been initialized");
         }

      }
   }
}
