package unnamed;

// Stands in for Compose ui's chain of platform text input interceptors: counts the sessions handed to it.
public final class TextInputInterceptors {
    public static int intercepted;

    public static void intercept() {
        intercepted++;
    }
}
