/*
 * Lazily produces one of two coroutine values for a ManagedClient, chosen by the kind byte. Kind 0
 * yields the IO dispatcher. Any other kind builds a supervised context that combines an exception
 * handler, the client's scope context and a fixed coroutine name.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class EngineContextFactory implements Function0 {
    public final byte kind;
    public final ManagedClient owner;

    public EngineContextFactory(ManagedClient owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ManagedClient managedClient = this.owner;
        switch (this.kind) {
            case 0:
                managedClient.getEngine().getClass();
                return Dispatchers.getIO();
            default:
                CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
                ExceptionPolicy policy = ExceptionPolicy.INSTANCE;
                // Later plus operands replace earlier elements that have the same key. So anything
                // in the client scope context overrides the supervisor job and handler added
                // before it, and the name, added last, always wins.
                return parentJob.plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler(policy))
                        .plus((CoroutineContext) managedClient.clientScope$delegate.getValue())
                        .plus(new CoroutineName("ktor-android-context"));
        }
    }
}
