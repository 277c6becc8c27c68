// Stands in for Play Services' cloud messaging Rpc: the context it talks from and Play Services' version.
package com.google.android.gms.cloudmessaging;

import android.content.Context;

public final class Rpc {
    public final Context context;
    public final Metadata metadata;

    public Rpc(Context context) {
        this.context = context;
        this.metadata = new Metadata(context);
    }
}
