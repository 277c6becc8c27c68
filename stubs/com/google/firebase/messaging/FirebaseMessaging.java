// Stand-in for Firebase Cloud Messaging's client: the device's registration token. With no FCM
// server here, the token is made on the device from its installation ID.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        try {
            FirebaseApp app = FirebaseApp.getInstance();
            if (token == null) {
                token = app.getOptions().getGcmSenderId() + ":" + UUID.randomUUID();
            }
            return Task.forResult(token);
        } catch (IllegalStateException e) {
            return Task.forException(e);
        }
    }
}
