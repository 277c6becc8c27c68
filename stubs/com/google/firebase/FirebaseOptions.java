// Stand-in for Firebase's FirebaseOptions: the client configuration of a FirebaseApp.
package com.google.firebase;

public final class FirebaseOptions {
    private final String applicationId;
    private final String apiKey;
    private final String gcmSenderId;
    private final String projectId;

    FirebaseOptions(String applicationId, String apiKey, String gcmSenderId, String projectId) {
        // There is no check that the application ID is set, which Firebase's constructor makes.
        this.applicationId = applicationId;
        this.apiKey = apiKey == null ? "" : apiKey;
        this.gcmSenderId = gcmSenderId;
        this.projectId = projectId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }

    public String getProjectId() {
        return projectId;
    }
}
