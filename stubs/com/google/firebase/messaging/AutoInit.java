// Stands in for Firebase Messaging's auto-init setting: on unless the app's manifest turns it off.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Only the manifest is read, once; Firebase also honours a stored setAutoInitEnabled choice.
 */
public final class AutoInit {
    private final boolean enabled;

    public AutoInit(Context context) {
        this.enabled = manifestFlag(context, "firebase_messaging_auto_init_enabled", true);
    }

    public boolean isEnabled() {
        return enabled;
    }

    static boolean manifestFlag(Context context, String name, boolean fallback) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null && metaData.containsKey(name) ? metaData.getBoolean(name) : fallback;
        } catch (PackageManager.NameNotFoundException e) {
            return fallback;
        }
    }
}
