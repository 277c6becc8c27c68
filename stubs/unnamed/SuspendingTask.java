// Stands in for the suspend function SuspendingContinuation keeps the state of: it suspends once,
// leaving its continuation with the task, and finishes with the value that continuation is resumed with.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingTask {
    public Continuation waiting;

    public static Object runStep(SuspendingTask task, Continuation completion) {
        SuspendingContinuation frame;
        if (completion instanceof SuspendingContinuation && (((SuspendingContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingContinuation(task, completion);
        }
        if (frame.label == 0) {
            frame.label = 1;
            task.waiting = frame;
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }
}
