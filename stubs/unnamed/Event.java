// Stands in for the event an EventListener is told of.
package unnamed;

public interface Event {
}
