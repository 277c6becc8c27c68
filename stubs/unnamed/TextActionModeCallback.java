package unnamed;

// Stands in for Compose ui's TextActionModeCallback: the callback run when its action mode goes;
// clearCallback() drops it.
public class TextActionModeCallback {
    public ActionModeDestroyCallback onActionModeDestroy;

    public void clearCallback() {
        onActionModeDestroy = null;
    }
}
