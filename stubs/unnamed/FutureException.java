// Stands in for the failure Guava's futures fall back to when finishing a future fails.
package unnamed;

public final class FutureException extends Throwable {
    public FutureException(String message, byte unused) {
        super(message);
    }
}
