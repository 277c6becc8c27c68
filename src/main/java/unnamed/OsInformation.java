package unnamed;

import android.os.Build;

public final class OsInformation {
    public static final LazyValue SERIALIZER = new LazyValue(new TaggedProvider((byte) 10));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both sides read the same Build.VERSION.RELEASE, so any two OsInformation instances are
        // equal.
        return (obj instanceof OsInformation) && CompetitionUtils.areEqual(Build.VERSION.RELEASE, Build.VERSION.RELEASE);
    }

    @Override
    public final int hashCode() {
        // Constant for all instances on one device, consistent with equals.
        return -868680815 + (Build.VERSION.RELEASE == null ? 0 : Build.VERSION.RELEASE.hashCode());
    }

    @Override
    public final String toString() {
        return StringFormat.appendAndClose(new StringBuilder("OSInformation(name=Android, version="), Build.VERSION.RELEASE, ')');
    }
}
