/*
 * Runs one of two background jobs on a FirebaseMessaging instance, picked by kind. Kind 0 starts
 * an immediate token sync when auto-init is on and the current token needs a refresh, unless a
 * sync is already scheduled or running. Any other kind sets up proxy notifications. On API 29 and
 * above it sends the retention flag to Google Play services when the stored preference is missing
 * or differs. If retention is on, it then handles proxied notification data.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.MessengerIpcClient;
import com.google.android.gms.cloudmessaging.OneWayRequest;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.ProxyNotificationInitializer;
import com.google.firebase.messaging.ProxyNotificationPreferences;
import com.google.firebase.messaging.ProxyRetentionSaver;

import java.io.IOException;

public final class ScheduledTokenTask implements Runnable {
    /**
     * 0 selects the token refresh check; every other value, negatives included, runs the proxy
     * notification branch.
     */
    public final byte kind;
    public final FirebaseMessaging messaging;

    public ScheduledTokenTask(FirebaseMessaging firebaseMessaging, byte kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (this.kind) {
            case 0:
                // Both conditions are checked before the lock is taken, so when either is false
                // the task returns without synchronizing.
                if (firebaseMessaging.autoInit.isEnabled() && firebaseMessaging.tokenNeedsRefresh(firebaseMessaging.getTokenWithoutTriggeringSync())) {
                    synchronized (firebaseMessaging) {
                        // syncScheduledOrRunning is read while holding the messaging monitor. syncWithDelaySecondsInternal(0L) runs only when it is
                        // false, and both paths return.
                        if (!firebaseMessaging.syncScheduledOrRunning) {
                            firebaseMessaging.syncWithDelaySecondsInternal(0L);
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                Context context = firebaseMessaging.context;
                ProxyNotificationInitializer.initialize(context);
                boolean proxyRetention = firebaseMessaging.shouldRetainProxyNotifications();
                // Below API 29 the retention exchange is skipped, but the proxied-data step at the
                // end still runs.
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences sharedPreferences = ProxyNotificationPreferences.getPreference(context);
                    // Send the retention flag only when it differs from the stored one.
                    if (!sharedPreferences.contains("proxy_retention") || sharedPreferences.getBoolean("proxy_retention", false) != proxyRetention) {
                        Rpc proxyTransport = firebaseMessaging.gmsRpc.rpc;
                        Task task;
                        // Below this version code the task is created already failed with
                        // SERVICE_NOT_AVAILABLE, so the success listener below does not run.
                        if (proxyTransport.metadata.getGmsVersionCode() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", proxyRetention);
                            MessengerIpcClient client = MessengerIpcClient.getInstance(proxyTransport.context);
                            int requestId;
                            synchronized (client) {
                                // nextId is read and incremented under the client's monitor, so
                                // two senders that both lock this client get distinct request ids.
                                requestId = client.nextId++;
                            }
                            task = client.send(new OneWayRequest(requestId, 4, bundle, (byte) 0));
                        } else {
                            task = Task.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        // Runnable::run as the executor runs the listener on whichever thread
                        // completes the task. ProxyRetentionSaver gets the same flag value that
                        // was sent.
                        task.addOnSuccessListener(Runnable::run, new ProxyRetentionSaver(context, proxyRetention));
                    }
                }
                // shouldRetainProxyNotifications() is called again here instead of reusing proxyRetention.
                if (firebaseMessaging.shouldRetainProxyNotifications()) {
                    firebaseMessaging.handleProxiedNotificationData();
                    return;
                }
                return;
        }
    }
}
