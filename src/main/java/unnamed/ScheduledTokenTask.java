package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

/**
 * Kind 0 runs the first branch, and any other value runs the second.
 */
public final class ScheduledTokenTask implements Runnable {
    public final byte kind;
    public final FirebaseMessaging messaging;

    public ScheduledTokenTask(FirebaseMessaging firebaseMessaging, byte kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (kind) {
            case 0:
                if (firebaseMessaging.f.c() && firebaseMessaging.i(firebaseMessaging.d())) {
                    synchronized (firebaseMessaging) {
                        // k is read while holding the messaging monitor. h(0L) runs only when k is
                        // false, and both paths return.
                        if (!firebaseMessaging.k) {
                            firebaseMessaging.h(0L);
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                Context context = firebaseMessaging.b;
                xr2.s(context);
                bm messagingStore = firebaseMessaging.c;
                boolean proxyRetention = firebaseMessaging.g();
                // Below API 29 the stored flag is neither read nor sent.
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences sharedPreferences = yr2.q(context);
                    // Send the retention flag only when it differs from the stored one.
                    if (!sharedPreferences.contains("proxy_retention") || sharedPreferences.getBoolean("proxy_retention", false) != proxyRetention) {
                        h84 proxyTransport = (h84) messagingStore.m;
                        xn5 task;
                        // Below 241100000 the task fails with SERVICE_NOT_AVAILABLE instead of
                        // sending the bundle.
                        if (proxyTransport.c.b() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", proxyRetention);
                            wn5 client = wn5.p(proxyTransport.b);
                            int requestId;
                            // Incremented under the client's lock so two callers never share a
                            // request id.
                            synchronized (client) {
                                requestId = client.b++;
                            }
                            task = client.q(new un5(requestId, 4, bundle, (byte) 0));
                        } else {
                            task = lp2.o(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        // The callbacks attach to both the sent and the failed task.
                        task.c(new og((byte) 1), new eu3(context, proxyRetention));
                    }
                }
                // g() is called again here instead of reusing proxyRetention.
                if (firebaseMessaging.g()) {
                    firebaseMessaging.e();
                    return;
                }
                return;
        }
    }
}
