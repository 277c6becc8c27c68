// Stands in for the library fragments' throw helpers (Kotlin's error(...), a when without a match).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Logger {
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
