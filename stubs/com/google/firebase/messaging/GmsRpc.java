// Stands in for Firebase Messaging's GmsRpc: its line to Play Services.
package com.google.firebase.messaging;

import com.google.android.gms.cloudmessaging.Rpc;

public final class GmsRpc {
    public final Rpc rpc;

    public GmsRpc(Rpc rpc) {
        this.rpc = rpc;
    }
}
