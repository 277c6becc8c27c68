/*
 * Continuation frame for a SuspendingTask coroutine. On resumption it stores the result, sets the
 * label's sign bit and reruns the task's step function, wrapping any outcome other than the
 * suspended marker in a ResultWrapper.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public final SuspendingTask owner;
    public int label;

    public SuspendingContinuation(SuspendingTask task, Continuation completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = SuspendingTask.runStep(this.owner, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultWrapper(outcome);
    }
}
