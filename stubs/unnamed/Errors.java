package unnamed;

// Stands in for the libraries' outlined throw helpers.
public final class Errors {
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The message followed by the offending value. */
    public static void illegalState(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void illegalArgument(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
