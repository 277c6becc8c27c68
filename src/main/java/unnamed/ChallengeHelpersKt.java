/*
 * Draws a leaderboard card from CompetitionUtils.rankedCompetitors. The ranking is computed once
 * per call and captured by the row lambda that Cards.card receives. Each row shows the place, the
 * name and the formatted score, in bold for the given userId.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The "Your competition" card's leaderboard. */
public final class ChallengeHelpersKt {
    private ChallengeHelpersKt() {
    }

    /** A card ranking the accepted participants ("#1 Ann · 1234"), the user's own row in bold. */
    public static void LeaderboardCard(Challenge challenge, String userId, Composer composer, int changed) {
        List<Participant> ranked = CompetitionUtils.rankedCompetitors(challenge);
        Function3 rows = (column, c, flags) -> {
            for (int i = 0; i < ranked.size(); i++) {
                Participant p = ranked.get(i);
                // A verified score replaces the reported one. For example, score 900 with
                // verifiedScore 850 shows 850.
                double score = p.verifiedScore != null ? p.verifiedScore : p.score;
                TextComponents.text("#" + (i + 1) + " " + FormStateKt.displayName(p.profile) + " · "
                        + ComposeUtils.formatMetric(score, challenge.metric), null, 0L, 0L,
                        p.userId.equals(userId) ? FontWeight.BOLD : null, 0L, 0L, 0, false, 0, 0, null, (Composer) c, 0, 262142);
            }
            return Unit.INSTANCE;
        };
        Cards.card(Modifiers.FILL_MAX_WIDTH, null, null, null, rows, composer, 0);
    }
}
