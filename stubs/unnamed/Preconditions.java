package unnamed;

import kotlin.jvm.functions.Function1;

// Stands in for kotlin-reflect's OverridingUtil.resolveUnknownVisibilityForMember.
public final class Preconditions {
    private Preconditions() {
    }

    /** A member whose visibility is unknown is reported to onUnknown, or made public when none is given. */
    public static void checkScope(ScopeKey scopeKey, Function1 onUnknown) {
        if (scopeKey.visibility == null) {
            if (onUnknown != null) {
                onUnknown.invoke(scopeKey);
            } else {
                scopeKey.visibility = "public";
            }
        }
    }
}
