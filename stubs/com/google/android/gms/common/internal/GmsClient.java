// Stands in for Play Services' base client (BaseGmsClient): what a client is built with, the extras
// of its service request and whether it needs sign-in.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import unnamed.ConnectionFailureListener;
import unnamed.ConnectionListener;
import unnamed.MessagingStore;

public abstract class GmsClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final MessagingStore clientSettings;
    public final ConnectionListener connectionListener;
    public final ConnectionFailureListener failureListener;

    protected GmsClient(Context context, Looper looper, int serviceId, MessagingStore clientSettings,
            ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    public Bundle getServiceRequestExtraArgs() {
        return new Bundle();
    }

    public boolean requiresSignIn() {
        return false;
    }
}
