package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Stands in for the outlined throw helpers of the compiled Kotlin code. */
public final class Logger {
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
