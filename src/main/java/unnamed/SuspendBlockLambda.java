/*
 * A two-parameter coroutine lambda that applies one Function1, with kind selecting the behavior.
 * Kinds 0 and 1 unwrap a ScoreResult through value() and return what the block returns. Any other
 * kind passes a RoundSummary to the block and returns Unit. invoke calls create to build a fresh
 * instance bound to the argument and the continuation, then runs invokeSuspend on that instance.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuspendBlockLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Not final, because create assigns it after construction.
     */
    public Object argument;
    public final byte kind;
    public final Function1 block;

    public SuspendBlockLambda(Continuation continuation, Function1 block, byte kind) {
        // The arity of 2 passed to SuspendLambda matches the Function2 interface.
        super(2, continuation);
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ScoreResult scoreResult = (ScoreResult) argument;
                // invoke never runs the block on this instance itself. Each call gets a new
                // instance, so the stored argument belongs to that call only.
                return ((SuspendBlockLambda) create(scoreResult, (Continuation) completion)).invokeSuspend(unit);
            }
            case 1: {
                ScoreResult scoreResult = (ScoreResult) argument;
                return ((SuspendBlockLambda) create(scoreResult, (Continuation) completion)).invokeSuspend(unit);
            }
            default: {
                RoundSummary roundSummary = (RoundSummary) argument;
                ((SuspendBlockLambda) create(roundSummary, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object argument, Continuation continuation) {
        Function1 block = this.block;
        switch (this.kind) {
            case 0: {
                SuspendBlockLambda lambda = new SuspendBlockLambda(continuation, block, (byte) 0);
                lambda.argument = argument;
                return lambda;
            }
            case 1: {
                SuspendBlockLambda lambda = new SuspendBlockLambda(continuation, block, (byte) 1);
                lambda.argument = argument;
                return lambda;
            }
            default: {
                // The two-argument constructor always sets kind 2, so any kind other than 0 or 1
                // becomes 2 in the copy.
                SuspendBlockLambda lambda = new SuspendBlockLambda(block, continuation);
                lambda.argument = argument;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Function1 block = this.block;
        switch (this.kind) {
            case 0: {
                // throwOnFailure rethrows only when result is a failed Result. The Unit that
                // invoke passes in never throws here.
                ResultKt.throwOnFailure(result);
                ScoreResult scoreResult = (ScoreResult) this.argument;
                return block.invoke(scoreResult.value());
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                ScoreResult scoreResult = (ScoreResult) this.argument;
                return block.invoke(scoreResult.value());
            }
            default: {
                ResultKt.throwOnFailure(result);
                block.invoke((RoundSummary) this.argument);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Convenience constructor that builds a RoundSummary lambda of kind 2.
     */
    public SuspendBlockLambda(Function1 block, Continuation continuation) {
        this(continuation, block, (byte) 2);
    }
}
