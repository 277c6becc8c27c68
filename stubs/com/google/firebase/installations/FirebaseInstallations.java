// Stand-in for Firebase Installations: the app install's ID (FID), made once and kept in the
// app's preferences, as the real one keeps it across launches.
package com.google.firebase.installations;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.Base64;

public final class FirebaseInstallations {
    private final FirebaseApp app;

    private FirebaseInstallations(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseInstallations getInstance() {
        return new FirebaseInstallations(FirebaseApp.getInstance());
    }

    public Task<String> getId() {
        SharedPreferences prefs = app.getApplicationContext().getSharedPreferences("firebase_installations", 0);
        String id = prefs.getString("fid", null);
        if (id == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            id = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes).substring(0, 22);
            prefs.edit().putString("fid", id).apply();
        }
        return Task.forResult(id);
    }
}
