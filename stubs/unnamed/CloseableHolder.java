package unnamed;

import androidx.compose.runtime.State;

// Stands in for a library holder whose state holds a closeable.
public class CloseableHolder {
    public State<CloseableResource> state;
}
