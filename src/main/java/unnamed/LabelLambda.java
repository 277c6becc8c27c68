package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A chip's or field's label: a window length's (kind 9), a scoring type's (kind 10), a participant's
 * name (kind 16), else the given words.
 */
public final class LabelLambda implements Function2 {
    public final Object subject;
    public final byte kind;

    public LabelLambda(Object subject, byte kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String label;
        switch (kind) {
            case 9:
                label = ((ChallengeDuration) subject).label;
                break;
            case 10:
                label = ((ChallengeType) subject).label;
                break;
            case 16:
                label = FormStateKt.displayName(((Participant) subject).profile);
                break;
            default:
                label = (String) subject;
        }
        TextComponents.text(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 262142);
        return Unit.INSTANCE;
    }
}
