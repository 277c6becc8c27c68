// Stands in for Firebase components' Provider: hands out a value on request.
package unnamed;

public interface ValueProvider {
    Object get();
}
