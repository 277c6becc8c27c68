/*
 * Callback interface whose single method receives an Event when notified.
 */
package unnamed;

public interface EventListener {
    void onEvent(Event event);
}
