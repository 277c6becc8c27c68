package unnamed;

// Stands in for kotlin-reflect's shaded protobuf MessageLite.Builder.
public abstract class MessageBuilderBase {
    public abstract MessageContract build();

    public abstract MessageBuilderBase parsePartialFrom(InputReader input, ExtensionRegistry registry);

    public abstract MessageBuilderBase mergeFrom(MessageBase message);
}
