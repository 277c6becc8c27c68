package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose runtime's RecomposeScope: endRestartGroup hands it out and the caller stores
 * the block that replays the call. The stand-in recomposes from the root, so the block is kept only.
 */
public final class RecomposeScope {
    public Function2 block;

    /** The changed flags a replayed call gets; the stand-in never skips, so they pass unchanged. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
