package unnamed;

// Stands in for protobuf-javalite's MessageInfoFactory.
public interface MessageInfoProvider {
    boolean isSupported(Class messageClass);

    MessageSchemaInfo messageInfoFor(Class messageClass);
}
