// Stands in for Firebase Messaging's FirebaseMessaging: the members its start-up runnables use
// (auto-init, the stored token and its sync, proxy notification retention).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.cloudmessaging.MessengerIpcClient;
import com.google.android.gms.cloudmessaging.Rpc;

public class FirebaseMessaging {
    public final Context context;
    public final AutoInit autoInit;
    public final GmsRpc gmsRpc;
    public boolean syncScheduledOrRunning;
    public String token;

    public FirebaseMessaging(Context context) {
        this.context = context;
        this.autoInit = new AutoInit(context);
        this.gmsRpc = new GmsRpc(new Rpc(context));
    }

    public String getTokenWithoutTriggeringSync() {
        return token;
    }

    public boolean tokenNeedsRefresh(String token) {
        return token == null;
    }

    public synchronized void syncWithDelaySecondsInternal(long delaySeconds) {
        syncScheduledOrRunning = true;
    }

    public boolean shouldRetainProxyNotifications() {
        return ProxyNotificationInitializer.isProxyNotificationEnabled(context);
    }

    // Notifications Play Services held for the app are handed to it as received messages.
    public void handleProxiedNotificationData() {
        for (Bundle data : MessengerIpcClient.getInstance(context).takeHeldNotifications()) {
            context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName()).putExtras(data));
        }
    }
}
