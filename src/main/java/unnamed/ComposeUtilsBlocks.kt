// The lambdas ComposeUtils' challenge composables build: SubscriptionCard's effects and results
// order, the leaderboard rows' contents, and the restart blocks that replay each composable.
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.time.Instant
import kotlin.coroutines.Continuation

/** Kind 4: loads the signed-in user's id into the state (null when signed out). */
class StateSyncLambda(
    private val repository: ChallengeRepository,
    private val state: MutableState<String?>,
    completion: Continuation<*>?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = repository.currentUserId()
    }
}

/** Moves the clock state to the current instant every minute while the card shows. */
class NowUpdater(private val state: MutableState<Instant>, completion: Continuation<*>?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(60_000L)
            state.value = Instant.now()
        }
    }
}

/** Kind 9: a results entry's place for ordering, entries without one last. */
class EntrySelector(kind: Byte) : (CompetitionEntry) -> Int {
    override fun invoke(entry: CompetitionEntry) = entry.placement ?: Int.MAX_VALUE
}

/** Orders by what the selector gives. */
class SelectorComparator(private val selector: (CompetitionEntry) -> Int, kind: Byte) : Comparator<CompetitionEntry> {
    override fun compare(a: CompetitionEntry, b: CompetitionEntry) = selector(a).compareTo(selector(b))
}

/** A rank, the avatar and name, then the score or its label: the start of each leaderboard row. */
private fun Composer.rankRow(rank: Int, profile: ChallengeItem?, highlighted: Boolean, detail: String) = row {
    text("#$rank", null, FontWeight.BOLD)
    ComposeUtils.ProfileAvatar(profile?.avatarUrl, FormStateKt.displayName(profile), this, 0)
    column {
        text(FormStateKt.displayName(profile), null, if (highlighted) FontWeight.BOLD else FontWeight.NORMAL)
        text(detail)
    }
}

/** A competitor's row: rank, name, score ("Verified" once verified) and progress. */
class GoalProgressContent(
    private val metricType: String,
    private val progress: Double,
    private val highlighted: Boolean,
    private val rank: Int,
    private val competitor: Participant,
    private val value: Double,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, c: Composer, changed: Int) {
        val verified = if (competitor.verifiedScore != null) " · Verified" else ""
        c.rankRow(rank, competitor.profile, highlighted, ComposeUtils.formatMetric(value, metricType) + verified)
        ComposeUtils.ProgressRing(progress, highlighted, c, 0)
    }
}

/** A results entry's row: rank, name, final score (winner or tie marked) and progress. */
class BudgetProgressLambda(
    private val metricType: String,
    private val progress: Double,
    private val highlighted: Boolean,
    private val rank: Int,
    private val entry: CompetitionEntry,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, c: Composer, changed: Int) {
        val mark = if (entry.isTie) " · Tie" else if (entry.isWinner) " · Winner" else ""
        c.rankRow(rank, entry.profile, highlighted, ComposeUtils.formatMetric(entry.finalScore, metricType) + mark)
        ComposeUtils.ProgressRing(progress, highlighted, c, 0)
    }
}

// The restart blocks: each replays its composable with the caller's flags.

class SubscriptionCardBlock(
    private val challenge: Challenge,
    private val repository: ChallengeRepository,
    private val onBack: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onRematch: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, flags: Int) = ComposeUtils.SubscriptionCard(challenge, repository, onBack, onRefresh,
        onRematch, modifier, c, RecomposeScope.updateChangedFlags(changed or 1))
}

class GoalProgressBlock(
    private val rank: Int,
    private val competitor: Participant,
    private val metricType: String,
    private val value: Double,
    private val referenceValue: Double,
    private val highlighted: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, flags: Int) = ComposeUtils.GoalProgress(rank, competitor, metricType, value,
        referenceValue, highlighted, c, RecomposeScope.updateChangedFlags(changed or 1))
}

class BudgetProgressBlock(
    private val rank: Int,
    private val entry: CompetitionEntry,
    private val metricType: String,
    private val value: Double,
    private val highlighted: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, flags: Int) = ComposeUtils.BudgetProgress(rank, entry, metricType, value, highlighted, c,
        RecomposeScope.updateChangedFlags(changed or 1))
}

class ProfileAvatarBlock(private val photoUrl: String?, private val name: String, private val changed: Int, kind: Byte) :
    (Composer, Int) -> Unit {
    override fun invoke(c: Composer, flags: Int) =
        ComposeUtils.ProfileAvatar(photoUrl, name, c, RecomposeScope.updateChangedFlags(changed or 1))
}

class ProgressRingBlock(private val progress: Double, private val primary: Boolean, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(c: Composer, flags: Int) =
        ComposeUtils.ProgressRing(progress, primary, c, RecomposeScope.updateChangedFlags(changed or 1))
}

class ActiveItemsBlock(private val challenge: Challenge, private val changed: Int, kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, flags: Int) =
        ComposeUtils.showWinners(challenge, c, RecomposeScope.updateChangedFlags(changed or 1))
}
