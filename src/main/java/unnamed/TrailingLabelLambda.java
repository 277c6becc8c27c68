package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The profile's username line under its field (kind 0): the @username, or that it can't be changed. */
public final class TrailingLabelLambda implements Function2 {
    public final String username;
    public final boolean locked;
    public final byte kind;

    public TrailingLabelLambda(String username, boolean locked, byte kind) {
        this.username = username;
        this.locked = locked;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextComponents.text(locked ? "Username can't be changed" : "@" + username, null, 0L, 0L, null, 0L, 0L, 0, false,
                0, 0, null, (Composer) composer, 0, 262142);
        return Unit.INSTANCE;
    }
}
