package unnamed;

// Stands in for kotlin-reflect's shaded protobuf InvalidProtocolBufferException: malformed input,
// with the message as read up to the fault.
public final class InvalidMessageError extends RuntimeException {
    public MessageContract unfinishedMessage;

    public InvalidMessageError(String message) {
        super(message);
    }
}
