// Stands in for Play Services' connection-failed listener handed to a client.
package unnamed;

public interface ConnectionFailureListener {
}
