/*
 * Holds one immutable ARGB color int, defaulting to Color.YELLOW when none is given.
 */
package unnamed;

import android.graphics.Color;

public final class ArgbColorHolder extends ColorBase {
    public final int argb;

    public ArgbColorHolder(int argb) {
        this.argb = argb;
    }

    public ArgbColorHolder() {
        this(Color.YELLOW);
    }
}
