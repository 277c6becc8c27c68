package unnamed;

import android.os.Bundle;

// Stands in for androidx.core's BundleCompat.getParcelable on API 33 and later.
public final class BundleCompat {
    public static ActivityResult getParcelable(String key, Bundle bundle) {
        return bundle.getParcelable(key, ActivityResult.class);
    }
}
