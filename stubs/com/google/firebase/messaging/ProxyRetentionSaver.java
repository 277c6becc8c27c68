// Stands in for Firebase Messaging's listener that stores the proxy retention once Play Services took it.
package com.google.firebase.messaging;

import android.content.Context;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ProxyRetentionSaver implements OnSuccessListener<Object> {
    private final Context context;
    private final boolean retain;

    public ProxyRetentionSaver(Context context, boolean retain) {
        this.context = context;
        this.retain = retain;
    }

    @Override
    public void onSuccess(Object result) {
        ProxyNotificationPreferences.getPreference(context).edit().putBoolean("proxy_retention", retain).apply();
    }
}
