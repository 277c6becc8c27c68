package unnamed;

// Stands in for the callback run when a text action mode goes.
public interface ActionModeDestroyCallback {
    void invoke();
}
