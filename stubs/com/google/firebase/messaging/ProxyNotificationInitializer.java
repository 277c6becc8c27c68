// Stands in for Firebase Messaging's proxy notification set-up: on API 29+ Play Services becomes the
// app's notification delegate unless the app's manifest turns that off.
package com.google.firebase.messaging;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class ProxyNotificationInitializer {
    private static final String PLAY_SERVICES = "com.google.android.gms";

    public static void initialize(Context context) {
        if (Build.VERSION.SDK_INT >= 29 && AutoInit.manifestFlag(context, "firebase_messaging_notification_delegation_enabled", true)) {
            context.getSystemService(NotificationManager.class).setNotificationDelegate(PLAY_SERVICES);
        }
    }

    public static boolean isProxyNotificationEnabled(Context context) {
        return Build.VERSION.SDK_INT >= 29 && PLAY_SERVICES.equals(context.getSystemService(NotificationManager.class).getNotificationDelegate());
    }
}
