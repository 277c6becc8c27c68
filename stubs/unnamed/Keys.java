package unnamed;

/** Stands in for Compose ui's Key factory: a key is the platform key code in the high 32 bits. */
public final class Keys {
    public static long fromKeyCode(int keyCode) {
        return (long) keyCode << 32;
    }
}
