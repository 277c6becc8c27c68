package unnamed;

// Stands in for kotlin-reflect's shaded protobuf MessageLite.
public interface MessageContract {
    boolean isInitialized();
}
