// The blocks ConversationScreen puts in a challenge's list (header, invitation, banners, info,
// status lines, leaderboard rows), with the small helpers they share.
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal fun Composer.text(text: String, style: TextStyle? = null, weight: FontWeight? = null) =
    TextComponents.text(text, null, 0L, 0L, weight, 0L, 0L, 0, false, 0, 0, style, this, 0, 262142)

internal val Composer.typography get() = consume(Typography.LOCAL) as Typography

/** A layout node (column, row or box) with its content. */
internal inline fun Composer.layout(policy: MeasurePolicy, content: () -> Unit) {
    startReusableNode()
    createNode()
    NodeUpdater.set(NodeSetters.setMeasurePolicy, this, policy)
    content()
    endGroup(true)
}

internal inline fun Composer.column(content: () -> Unit) =
    layout(Layouts.columnMeasurePolicy(SpacedArrangement(8f, AlignmentSpec(2)), Alignment.START, this, 6), content)

internal inline fun Composer.row(content: () -> Unit) =
    layout(Layouts.rowMeasurePolicy(SpacedArrangement(8f, AlignmentSpec(2)), Alignment.CENTER_VERTICALLY, this, 48), content)

/** A full-width card around its content. */
internal fun Composer.card(key: Int, content: (Composer) -> Unit) = Cards.card(Modifiers.FILL_MAX_WIDTH, null, null, null,
    ComposableBlock(key, true, { _: ColumnScope, c: Composer, _: Int -> content(c) }), this, 0)

/** Runs a button's repository call: busy meanwhile, and its failure's message shown after. */
internal fun CoroutineScope.launchAction(busy: MutableState<Boolean>, message: MutableState<String?>, failure: String,
    action: suspend () -> Unit) = launch {
    busy.value = true
    message.value = null
    try {
        action()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        message.value = e.message ?: failure
    } finally {
        busy.value = false
    }
}

/** The challenge's title and creator. The actions sit in the top buttons, not here. */
class ChatHeaderLambda(
    private val challenge: Challenge,
    private val currentUserId: MutableState<String?>,
    repository: ChallengeRepository,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    kind: Byte,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, c: Composer, changed: Int) {
        val creator = challenge.creator
        c.row {
            ComposeUtils.ProfileAvatar(creator.avatarUrl, FormStateKt.displayName(creator), c, 0)
            c.column {
                c.text(challenge.title, c.typography.title, FontWeight.BOLD)
                c.text(if (creator.id == currentUserId.value) "Created by you" else "Created by ${FormStateKt.displayName(creator)}")
            }
        }
    }
}

/** An invited user's answer: accept and join (then refresh), or decline (then leave the challenge). */
class InvitationLambda(
    private val coroutineScope: CoroutineScope,
    private val repository: ChallengeRepository,
    private val challenge: Challenge,
    private val onRefresh: () -> Unit,
    private val onBack: () -> Unit,
    private val joining: MutableState<Boolean>,
    private val message: MutableState<String?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, c: Composer, changed: Int) = c.card(-1273421883) {
        it.text("You’re invited", it.typography.heading, FontWeight.BOLD)
        it.text("${FormStateKt.displayName(challenge.creator)} invited you to this challenge.")
        val idle = !joining.value
        Buttons.button({ respond(true, onRefresh) }, null, idle, null, null, null, null, null,
            ActionButtonLabel(joining, 8), it, 0, 0)
        Buttons.outlinedButton({ respond(false, onBack) }, null, idle, null, null, null, null,
            ComposableBlock(-1273421882, false, ScreenRenderer(23)), it, 0, 0)
    }

    private fun respond(accept: Boolean, then: () -> Unit) =
        coroutineScope.launchAction(joining, message, "Could not answer the invitation. Try again.") {
            repository.respondToChallengeInvite(challenge.id, accept)
            then()
        }
}

/**
 * Kind 2, the creator's banner: share an invitation (a new invite code, sent through Android's share
 * sheet). Kind 1, the footer: the message of the last action, and for a finished challenge a rematch
 * (submitChallenge, then onRematch).
 */
class ChatBannerLambda private constructor(
    private val coroutineScope: CoroutineScope,
    private val repository: ChallengeRepository,
    private val challenge: Challenge,
    private val context: Context?,
    private val onRematch: (() -> Unit)?,
    private val busy: MutableState<Boolean>,
    private val message: MutableState<String?>,
    private val kind: Byte,
) : (LazyItemScope, Composer, Int) -> Unit {
    constructor(scope: CoroutineScope, repository: ChallengeRepository, challenge: Challenge, context: Context,
        sharing: MutableState<Boolean>, message: MutableState<String?>, kind: Byte) :
        this(scope, repository, challenge, context, null, sharing, message, kind)

    constructor(scope: CoroutineScope, repository: ChallengeRepository, challenge: Challenge, onRematch: () -> Unit,
        creating: MutableState<Boolean>, message: MutableState<String?>, kind: Byte) :
        this(scope, repository, challenge, null, onRematch, creating, message, kind)

    override fun invoke(scope: LazyItemScope, c: Composer, changed: Int) {
        if (kind.toInt() == 2) {
            c.card(-1613214738) {
                it.text("Invite competitors", it.typography.heading, FontWeight.BOLD)
                Buttons.button(::share, null, !busy.value, null, null, null, null, null, ActionButtonLabel(busy, 0), it, 0, 0)
            }
            return
        }
        message.value?.let { c.text(it, null, null) }
        if (challenge.status == "completed" || challenge.status == "cancelled") {
            Buttons.button({
                coroutineScope.launchAction(busy, message, "Could not create the rematch. Try again.") {
                    repository.submitChallenge(challenge)
                    onRematch!!()
                }
            }, null, !busy.value, null, null, null, null, null, ActionButtonLabel(busy, 1), c, 0, 0)
        }
    }

    private fun share() {
        coroutineScope.launchAction(busy, message, "Could not create an invitation. Try again.") {
            val code = repository.createChallengeInvite(challenge.id)
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Join my challenge \"${challenge.title}\": challengeapp://invite/$code")
            context!!.startActivity(Intent.createChooser(send, "Share invitation").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

/** When the challenge runs, who takes part, and whether the current user competes. */
class ChallengeInfoLambda(
    private val challenge: Challenge,
    private val now: MutableState<Instant>,
    private val currentUserId: MutableState<String?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, c: Composer, changed: Int) = c.column {
        val start = parse(challenge.startsAt)
        if (start != null) c.text((if (start.isAfter(now.value)) "Starts " else "Started ") + format(start))
        c.text(parse(challenge.endsAt)?.let { "Ends " + format(it) } ?: "No end date")
        val accepted = challenge.participants.count { it.participantStatus == "accepted" }
        val invited = challenge.participants.count { it.participantStatus == "invited" }
        c.text("$accepted competing" + if (invited > 0) " · $invited invited" else "")
        if (CompetitionUtils.isAccepted(challenge, currentUserId.value)) c.text("You’re competing")
    }

    private fun parse(value: String?) = value?.let { runCatching { Instant.parse(it) }.getOrNull() }

    private fun format(instant: Instant) =
        instant.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a"))
}

/** A finished challenge's summary in place of the info: the results block. */
class ChatEmptyLambda(private val challenge: Challenge, kind: Byte) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, c: Composer, changed: Int) = ComposeUtils.showWinners(challenge, c, 0)
}

/** Kind 0 heads the rows (standings once finished); kind 1 says a golf challenge has no scores yet. */
class ChatStatusLambda(private val kind: Byte, private val isFinished: Boolean) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, c: Composer, changed: Int) {
        if (kind.toInt() == 0) c.text(if (isFinished) "Final standings" else "Leaderboard", c.typography.heading, FontWeight.BOLD)
        else c.text("No verified rounds yet.")
    }
}

/** A row's key: the key function applied to the index and the row's item. */
class ItemKeyLambda(private val key: (Int, Any?) -> Any, private val items: List<*>, kind: Byte) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}

/** A row's content type: rows carry none. */
class ItemTypeLambda(private val items: List<*>, kind: Byte) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/**
 * A leaderboard row with rank index + 1: kind 0 a results entry (BudgetProgress, highlighted when it
 * won), kind 1 a competitor (GoalProgress, highlighted when leading). Progress is the score against
 * the goal, else the total cap, else the best score.
 */
class ItemContentLambda(
    private val items: List<*>,
    private val challenge: Challenge,
    private val totalCap: Double?,
    private val best: Double,
    private val kind: Byte,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, c: Composer, changed: Int) {
        if (kind.toInt() == 0) {
            val entry = items[index] as CompetitionEntry
            val progress = ComposeUtils.clampRatio(entry.finalScore, challenge.goal, totalCap, best)
            ComposeUtils.BudgetProgress(index + 1, entry, challenge.metric, progress, entry.isWinner, c, 0)
        } else {
            val competitor = items[index] as Participant
            val score = competitor.verifiedScore ?: competitor.score
            val progress = ComposeUtils.clampRatio(score, challenge.goal, totalCap, best)
            ComposeUtils.GoalProgress(index + 1, competitor, challenge.metric, score, progress, index == 0, c, 0)
        }
    }
}
