package unnamed;

/** Throw helpers. */
public final class Errors {
    private Errors() {
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
