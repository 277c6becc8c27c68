// Stands in for what a Resolver answers a request with.
package unnamed;

public interface Resolution {
}
