// Stands in for the library fragments' throw helpers (Kotlin's error(...)).
package unnamed;

public final class Logger {
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
