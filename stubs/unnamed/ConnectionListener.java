// Stands in for Play Services' connection callbacks handed to a client.
package unnamed;

public interface ConnectionListener {
}
