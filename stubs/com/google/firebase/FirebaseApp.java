// Stand-in for Firebase's FirebaseApp: initialised from the google-services string resources
// (google_app_id, google_api_key, gcm_defaultSenderId, project_id) as the real one reads them.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseApp {
    private static final List<FirebaseApp> APPS = new ArrayList<>();

    private final Context applicationContext;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(APPS);
    }

    /** The default app, or null when the resources hold no Firebase configuration. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        String applicationId = string(context, "google_app_id");
        if (applicationId == null) {
            return null;
        }
        FirebaseOptions options = new FirebaseOptions(applicationId, string(context, "google_api_key"),
                string(context, "gcm_defaultSenderId"), string(context, "project_id"));
        FirebaseApp app = new FirebaseApp(context.getApplicationContext(), options);
        // Each call adds another app here, whereas Firebase returns the existing default app on a
        // repeated call.
        APPS.add(app);
        return app;
    }

    public static synchronized FirebaseApp getInstance() {
        if (APPS.isEmpty()) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return APPS.get(0);
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
