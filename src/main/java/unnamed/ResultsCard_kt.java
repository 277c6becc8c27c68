package unnamed;

import kotlin.jvm.functions.Function1;

/** The name a results entry shows (joined for a tie). */
public final class ResultsCard_kt implements Function1<Object, String> {
    @Override
    public String invoke(Object entry) {
        return FormStateKt.displayName(((CompetitionEntry) entry).profile);
    }
}
