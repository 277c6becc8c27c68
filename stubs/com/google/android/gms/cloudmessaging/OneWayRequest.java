// Stands in for Play Services' one-way IPC request: an id, what it asks for and its data.
package com.google.android.gms.cloudmessaging;

import android.os.Bundle;

public final class OneWayRequest {
    public final int id;
    public final int what;
    public final Bundle data;

    public OneWayRequest(int id, int what, Bundle data, byte unused) {
        this.id = id;
        this.what = what;
        this.data = data;
    }
}
