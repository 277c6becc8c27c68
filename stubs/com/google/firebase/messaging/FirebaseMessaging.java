// Stand-in for Firebase Cloud Messaging's client: the device's registration token (with no FCM
// server here, the token is made on the device from its installation ID), and the members its
// start-up runnables use (auto-init, the token's sync, proxy notification retention).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.cloudmessaging.MessengerIpcClient;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Context context;
    public final AutoInit autoInit;
    public final GmsRpc gmsRpc;
    public boolean syncScheduledOrRunning;
    private String token;

    public FirebaseMessaging(Context context) {
        this.context = context;
        this.autoInit = new AutoInit(context);
        this.gmsRpc = new GmsRpc(new Rpc(context));
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        try {
            FirebaseApp app = FirebaseApp.getInstance();
            if (token == null) {
                // The installations stand-in answers at once.
                FirebaseInstallations.getInstance().getId().addOnSuccessListener(id -> token = app.getOptions().getGcmSenderId() + ":" + id);
            }
            return Task.forResult(token);
        } catch (IllegalStateException e) {
            return Task.forException(e);
        }
    }

    public synchronized String getTokenWithoutTriggeringSync() {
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
