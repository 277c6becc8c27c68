package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public final class SignInServiceClient
extends com.google.android.gms.common.internal.GmsClient {
    public final boolean signInRequired;
    public final MessagingStore settings;
    public final Bundle extras;
    public final Integer sessionId;

    public SignInServiceClient(Context context, Looper looper, MessagingStore messagingStore, Bundle extras, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        super(context, looper, 44, messagingStore, connectionListener, failureListener);
        this.signInRequired = true;
        this.settings = messagingStore;
        this.extras = extras;
        // The cast throws ClassCastException if the stored sessionId is not an Integer.
        this.sessionId = (Integer) messagingStore.sessionId;
    }

    @Override
    public final Bundle getServiceRequestExtraArgs() {
        Bundle bundle;
        String packageName;
        MessagingStore messagingStore = this.settings;
        // The same extras Bundle is returned on every call. The package key is added only when the
        // stored package name differs from context.getPackageName(), and it changes that Bundle in
        // place, so the key stays for later calls.
        if (!this.context.getPackageName().equals(packageName = (String) messagingStore.packageName)) {
            bundle = this.extras;
            bundle.putString("com.google.android.gms.signin.internal.realClientPackageName", (String) messagingStore.packageName);
        } else {
            bundle = this.extras;
        }
        return bundle;
    }

    @Override
    public final boolean requiresSignIn() {
        return this.signInRequired;
    }
}
