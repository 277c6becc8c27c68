package unnamed;

import androidx.compose.runtime.State;

// Stands in for a library holder whose state (c) holds a closeable.
public class mo {
    public State<lo> c;
}
