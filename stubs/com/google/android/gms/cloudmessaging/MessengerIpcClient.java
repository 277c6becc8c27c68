// Stands in for Play Services' messenger IPC client. Play Services is not here: sent requests are
// kept (and taken), and notifications it held for the app wait in a list.
package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;

public final class MessengerIpcClient {
    private static MessengerIpcClient instance;
    private final Context context;
    public int nextId;
    public final List<OneWayRequest> sent = new ArrayList<>();
    public final List<Bundle> heldNotifications = new ArrayList<>();

    private MessengerIpcClient(Context context) {
        this.context = context;
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new MessengerIpcClient(app);
        }
        return instance;
    }

    public synchronized Task<Void> send(OneWayRequest request) {
        sent.add(request);
        return Task.forResult(null);
    }

    public synchronized List<Bundle> takeHeldNotifications() {
        List<Bundle> held = new ArrayList<>(heldNotifications);
        heldNotifications.clear();
        return held;
    }
}
