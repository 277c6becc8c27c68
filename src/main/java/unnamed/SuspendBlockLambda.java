package unnamed;

public final class SuspendBlockLambda extends SuspendLambda implements Function2 {
    public Object argument;
    public final byte arity;
    public final ChallengeCallback block;

    public SuspendBlockLambda(Continuation continuation, ChallengeCallback challengeCallback, byte b2) {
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
                return ((SuspendBlockLambda) create((Continuation) obj2, scoreResult)).invokeSuspend(unit);
            }
            case 1: {
                ScoreResult scoreResult = (ScoreResult) obj;
                return ((SuspendBlockLambda) create((Continuation) obj2, scoreResult)).invokeSuspend(unit);
            }
            default: {
                RoundSummary roundSummary = (RoundSummary) obj;
                ((SuspendBlockLambda) create((Continuation) obj2, roundSummary)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte i = this.arity;
        ChallengeCallback challengeCallback = this.block;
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
        ChallengeCallback challengeCallback = this.block;
        switch (i) {
            case 0: {
                RuntimeSupport.throwOnFailure(obj);
                ScoreResult result = (ScoreResult) this.argument;
                return challengeCallback.invoke(((ScoreResultImpl) result).value());
            }
            case 1: {
                RuntimeSupport.throwOnFailure(obj);
                ScoreResult result = (ScoreResult) this.argument;
                return challengeCallback.invoke(((ScoreResultImpl) result).value());
            }
            default: {
                RuntimeSupport.throwOnFailure(obj);
                challengeCallback.invoke((RoundSummary) this.argument);
                return Unit.INSTANCE;
            }
        }
    }

    public SuspendBlockLambda(ChallengeCallback challengeCallback, Continuation continuation) {
        this(continuation, challengeCallback, (byte) 2);
    }
}
