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
      Object pending = null;
      if (kind != 0) {
         switch (kind) {
            case 1:
               DialogWrapper dialog = (DialogWrapper)target;
               dialog.dismiss();
               dialog.dialogLayout.disposeComposition();
               return;
            case 2:
               PopupLayout popup = (PopupLayout)target;
               popup.disposeComposition();
               popup.setTag(R.id.view_tree_lifecycle_owner, null);
               popup.windowManager.removeViewImmediate(popup);
               return;
            case 3:
               TextToolbarProvider toolbar = (TextToolbarProvider)target;
               TextActionModeCallback state = toolbar.textActionModeCallback;
               ActionModeDestroyCallback callback = state.onActionModeDestroy;
               // The callback runs before state.clearCallback(). The action mode is then finished and the
               // field nulled, so a later run cannot finish it again.
               if (callback != null) {
                  callback.invoke();
               }

               state.clearCallback();
               ActionMode actionMode = toolbar.actionMode;
               if (actionMode != null) {
                  actionMode.finish();
               }

               toolbar.actionMode = null;
               return;
            case 4:
               CloseableResource value = ((CloseableHolder)target).state.getValue();
               if (value != null) {
                  value.close();
               }

               return;
            case 5:
               ((Releasable)target).release();
               return;
            case 6:
               ValueHolder holder = (ValueHolder)target;
               holder.value = null;
               return;
            case 7:
               SubscriptionOwner owner = (SubscriptionOwner)target;
               Subscription subscription = owner.subscription;
               if (subscription != null) {
                  // The flag is cleared on the subscription object itself, so other holders of it
                  // see active == false, and only then is owner.subscription dropped.
                  subscription.active = false;
               }

               owner.subscription = null;
               return;
            default:
               // Kind 8 and above, and negative kinds, land here and treat target as ClosableHandle.
               ClosableHandle handle = (ClosableHandle)target;
               handle.closed = true;
               handle.count = 0;
               handle.onClosed();
         }
      } else {
         // Kind 0 unregisters the launcher's key. The request code mapping is kept while the key
         // is in registry.launchedKeys. Results still pending under the key, parsed or not, are logged and
         // dropped.
         ActivityResultLauncher launcher = ((ActivityResultLauncherHolder)target).launcher;
         if (launcher != null) {
            ActivityResultRegistry registry = launcher.registry;
            String key = launcher.key;
            Bundle pendingResults = registry.pendingResults;
            LinkedHashMap parsedResults = registry.parsedPendingResults;
            if (!registry.launchedKeys.contains(key)) {
               Integer requestCode = registry.keyToRc.remove(key);
               if (requestCode != null) {
                  registry.rcToKey.remove(requestCode);
               }
            }

            registry.keyToCallback.remove(key);
            if (parsedResults.containsKey(key)) {
               StringBuilder message = new StringBuilder("Dropping pending result for request ");
               message.append(key);
               message.append(": ");
               message.append(parsedResults.get(key));

               Log.w("ActivityResultRegistry", message.toString());
               parsedResults.remove(key);
            }

            if (pendingResults.containsKey(key)) {
               // From API 34 the read goes through BundleCompat.getParcelable. Before that, a stored value that is not
               // an ActivityResult leaves pending null, so the warning prints null.
               if (Build.VERSION.SDK_INT >= 34) {
                  pending = BundleCompat.getParcelable(key, pendingResults);
               } else {
                  Parcelable parcelable = pendingResults.getParcelable(key);
                  if (ActivityResult.class.isInstance(parcelable)) {
                     pending = parcelable;
                  }
               }

               Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + pending);
               pendingResults.remove(key);
            }

            if (registry.keyToLifecycleContainers.get(key) != null) {
               LifecycleContainers.clearObservers();
               registry.keyToLifecycleContainers.remove(key);
            }
         } else {
            Errors.illegalState("Launcher has not been initialized");
         }

      }
   }
}
