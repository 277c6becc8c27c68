package unnamed;

// Stands in for protobuf-javalite's MessageInfo: the schema a message's runMethod(3) gives.
public interface MessageSchemaInfo {
}
