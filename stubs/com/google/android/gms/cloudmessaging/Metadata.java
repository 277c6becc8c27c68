// Stands in for Play Services' metadata: the installed Play Services version, -1 when it is missing.
package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Metadata {
    private final Context context;

    public Metadata(Context context) {
        this.context = context;
    }

    public int getGmsVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
