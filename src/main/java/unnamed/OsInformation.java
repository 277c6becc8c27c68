/*
 * Describes the running system as Android, with Build.VERSION.RELEASE as its version, and
 * LAZY_INSTANCE creates one shared instance on first access. Every instance reads the same global
 * release string, so any two OsInformation objects are equal, and hashCode is a fixed constant
 * plus that string's hash.
 */
package unnamed;

import android.os.Build;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class OsInformation {
    public static final Lazy LAZY_INSTANCE = LazyKt.lazy(OsInformation::new);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OsInformation) && Intrinsics.areEqual(Build.VERSION.RELEASE, Build.VERSION.RELEASE);
    }

    @Override
    public final int hashCode() {
        return -868680815 + (Build.VERSION.RELEASE == null ? 0 : Build.VERSION.RELEASE.hashCode());
    }

    @Override
    public final String toString() {
        return StringFormat.appendAndClose(new StringBuilder("OSInformation(name=Android, version="), Build.VERSION.RELEASE, ')');
    }
}
