// Stands in for ktor's engine base (HttpClientEngineBase) of the Android engine: its config and its
// lazily made dispatcher.
package unnamed;

import io.ktor.client.engine.HttpClientEngineConfig;
import kotlin.Lazy;
import kotlin.LazyKt;

public class ManagedClient {
    private final HttpClientEngineConfig engine;
    public final Lazy clientScope$delegate = LazyKt.lazy(new EngineContextFactory(this, (byte) 0));

    public ManagedClient(HttpClientEngineConfig engine) {
        this.engine = engine;
    }

    public HttpClientEngineConfig getEngine() {
        return engine;
    }
}
