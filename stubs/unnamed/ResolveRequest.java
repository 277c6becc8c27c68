// Stands in for a request handed to a Resolver.
package unnamed;

public interface ResolveRequest {
}
