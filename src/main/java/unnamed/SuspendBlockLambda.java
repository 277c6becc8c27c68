package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuspendBlockLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object argument;
    public final byte arity;
    public final Function1 block;

    public SuspendBlockLambda(Continuation continuation, Function1 challengeCallback, byte b2) {
        super(2, continuation);
        this.arity = b2;
        this.block = challengeCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte i = this.arity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                ScoreResult scoreResult = (ScoreResult) obj;
                return ((SuspendBlockLambda) create(scoreResult, (Continuation) obj2)).invokeSuspend(unit);
            }
            case 1: {
                ScoreResult scoreResult = (ScoreResult) obj;
                return ((SuspendBlockLambda) create(scoreResult, (Continuation) obj2)).invokeSuspend(unit);
            }
            default: {
                RoundSummary roundSummary = (RoundSummary) obj;
                ((SuspendBlockLambda) create(roundSummary, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte i = this.arity;
        Function1 challengeCallback = this.block;
        switch (i) {
            case 0: {
                SuspendBlockLambda lambda = new SuspendBlockLambda(continuation, challengeCallback, (byte) 0);
                lambda.argument = obj;
                return lambda;
            }
            case 1: {
                SuspendBlockLambda lambda = new SuspendBlockLambda(continuation, challengeCallback, (byte) 1);
                lambda.argument = obj;
                return lambda;
            }
            default: {
                SuspendBlockLambda lambda = new SuspendBlockLambda(challengeCallback, continuation);
                lambda.argument = obj;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte i = this.arity;
        Function1 challengeCallback = this.block;
        switch (i) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                ScoreResult result = (ScoreResult) this.argument;
                return challengeCallback.invoke(((ScoreResult) result).value());
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                ScoreResult result = (ScoreResult) this.argument;
                return challengeCallback.invoke(((ScoreResult) result).value());
            }
            default: {
                ResultKt.throwOnFailure(obj);
                challengeCallback.invoke((RoundSummary) this.argument);
                return Unit.INSTANCE;
            }
        }
    }

    public SuspendBlockLambda(Function1 challengeCallback, Continuation continuation) {
        this(continuation, challengeCallback, (byte) 2);
    }
}
