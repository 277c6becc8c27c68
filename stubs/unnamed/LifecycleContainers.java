package unnamed;

// Stands in for the library call made when an unregistered key has a lifecycle container; the
// stand-in registry keeps none, so there is nothing for it to clear.
public final class LifecycleContainers {
    public static void clearObservers() {
    }
}
