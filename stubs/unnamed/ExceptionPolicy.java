// Stands in for ktor's engine exception handler body: uncaught failures of the engine's jobs are dropped.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionPolicy implements Function2<CoroutineContext, Throwable, Unit> {
    public static final ExceptionPolicy INSTANCE = new ExceptionPolicy();

    @Override
    public Unit invoke(CoroutineContext context, Throwable cause) {
        return Unit.INSTANCE;
    }
}
