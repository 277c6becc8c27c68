package unnamed;

// Stands in for kotlin-reflect's shaded protobuf UninitializedMessageException.
public final class UninitializedMessageError extends RuntimeException {
    public UninitializedMessageError() {
        super("Message was missing required fields.");
    }
}
