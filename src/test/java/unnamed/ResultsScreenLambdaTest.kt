/*
 * Composes ResultsScreenLambda variants, chosen by the trailing int, and checks the rendered text
 * in order together with the states or callbacks each one updates. show() wraps a lambda in a
 * Composition on an Unconfined scope, with ColumnScope as the default receiver; RowScope and
 * LazyItemScope are passed where the variant expects them. The entry and challenge helpers build
 * fixtures with fixed ids and names, so scores, ranks and gaps can be traced by hand. The last
 * test exercises variants that are not screens: an undelivered-element handler, a magnifier
 * position, font spans and a press gesture.
 */
package unnamed

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.TypefaceSpan
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext

/** ResultsScreenLambda's screens (results, competition, record, stats, help, photo, submit) and its library cases. */
@RunWith(RobolectricTestRunner::class)
class ResultsScreenLambdaTest {
    /**
     * Unconfined lets launched work run on the caller's thread until it first suspends, so the
     * pointer handler below is already waiting before events are sent.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private fun show(lambda: ResultsScreenLambda, receiver: Any = ColumnScope.INSTANCE) =
        Composition(scope) { c: Any?, _: Any? -> lambda.invoke(receiver, c as Composer, 0) }.compose()

    private fun <T> state(value: T): MutableState<T> = mutableStateOf(value)
    /**
     * Every entry is marked as a winner; only the tie flag varies.
     */
    private fun entry(id: String, name: String, score: Double, tie: Boolean = false) =
        CompetitionEntry(id, score, isWinner = true, isTie = tie, profile = ChallengeItem(id, name))
    /**
     * Participants are all accepted, with each id doubling as the profile name, and the challenge
     * has no end.
     */
    private fun challenge(metric: String, vararg scores: Pair<String, Double>) = Challenge("c1", "Step Up", "total", metric,
        startsAt = "2025-03-01T08:00:00Z", endsAt = null, status = "active", creator = ChallengeItem("a", "Alice"),
        participants = scores.map { (id, score) -> Participant(id, "accepted", score, profile = ChallengeItem(id, id)) })

    @Test
    fun resultsBannerNamesTheWinnerOrTheTie() {
        val done = challenge("steps")
        // With no entries, the banner gives a neutral completion text.
        assertEquals(listOf("Challenge complete", "Final scores are locked."), show(ResultsScreenLambda(arrayListOf<Any>(), done, 1)).allText())
        // One winner shows the name and the score without decimals: 1234.0 becomes "1234".
        assertEquals(listOf("Alice won", "1234 • Final"),
            show(ResultsScreenLambda(arrayListOf(entry("a", "Alice", 1234.0)), done, 1)).allText())
        // Tied entries are joined with " & ".
        assertEquals(listOf("It’s a tie", "Alice & Bo"),
            show(ResultsScreenLambda(arrayListOf(entry("a", "Alice", 9.0, true), entry("b", "Bo", 9.0, true)), done, 1)).allText())
    }

    @Test
    fun competitionCardPlacesTheUserAndTheGap() {
        // With steps, higher wins: a has 1000 against b's 3000, so a ranks second and trails by
        // 3000 − 1000 = 2000.
        val steps = show(ResultsScreenLambda(challenge("steps", "a" to 1000.0, "b" to 3000.0), "a", 4)).allText()
        assertEquals(listOf("Your competition", "Step Up", "You’re #2 of 2", "2000 behind the lead", "In progress", "View competition"), steps.take(6))
        // The standings follow the six header lines, best first.
        assertEquals(listOf("#1 b · 3000", "#2 a · 1000"), steps.drop(6))
        val golf = show(ResultsScreenLambda(challenge("golf", "a" to 70.0, "b" to 72.0), "a", 4)).allText()
        // With golf, lower wins: 70 beats 72, so a leads.
        assertEquals(listOf("You’re #1 of 2", "You’re in the lead"), golf.subList(2, 4))
    }

    @Test
    fun recordShowsTheStatsAndOpensTheirEditors() {
        val edit = state<Any?>(null)
        val ui = show(ResultsScreenLambda(state(Stats(5, 2, 1, 2, 1, emptyList())), edit, 5))
        // Ties has no Edit button; only wins, losses and verified wins do.
        assertEquals(listOf("Record", "Completed", "5", "Wins", "2", "Edit", "Losses", "1", "Edit", "Ties", "2", "Verified wins", "1", "Edit"), ui.allText())
        // The third text button is therefore the one for verified wins.
        ui.nodes().filter { it.kind == "textButton" }[2].onClick.invoke()
        assertEquals(StatLabel.VerifiedWins, edit.value)
    }

    @Test
    fun personalStatsShowWalkingOrWhyNot() {
        val edit = state<Any?>(null)
        val walked = show(ResultsScreenLambda(ProfileStats(WalkingStats(3.46, 725L, false), ""), edit, 6))
        // Miles are rounded to one decimal (3.46 → 3.5), and 725 seconds shows as 12:05, because
        // 12 × 60 + 5 = 725.
        assertEquals(listOf("Personal stats", "Total miles walked", "3.5", "Best mile time", "12:05", "Edit personal stats"), walked.allText().take(6))
        val none = show(ResultsScreenLambda(ProfileStats(null, "Connect Health Connect to see walking stats."), edit, 6))
        // With no walking stats, the given reason text replaces the figures, and the button reads
        // "Enter personal stats".
        assertEquals(listOf("Personal stats", "Connect Health Connect to see walking stats.", "Enter personal stats"), none.allText())
        none.click("Enter personal stats")
        assertEquals(StatLabel.PersonalStats, edit.value)
    }

    @Test
    fun helpLinksOpenTheirPages() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ui = show(ResultsScreenLambda(activity, state<String?>(null), 7))
        for ((label, path) in listOf("Contact Support" to "support/#challenge", "Privacy Policy" to "privacy/", "Terms of Use" to "terms/")) {
            ui.click(label)
            // Each link starts an activity whose data is the shared base URL plus the page path.
            assertEquals(HelpLinkAction.BASE_URL + path, shadowOf(activity).nextStartedActivity.dataString)
        }
    }

    @Test
    fun photoButtonAndSubmitFollowTheirState() {
        val uploading = state(false)
        // Variant 8 expects a RowScope receiver.
        val photo = show(ResultsScreenLambda(ChallengeItem("a", "Ann"), uploading, 8), RowScope.INSTANCE)
        assertEquals(listOf("Add Photo"), photo.allText())
        // With an avatar URL set, the label becomes "Change Photo".
        assertEquals(listOf("Change Photo"), show(ResultsScreenLambda(ChallengeItem("a", avatarUrl = "u"), uploading, 8), RowScope.INSTANCE).allText())
        uploading.value = true
        // Recomposing after the upload flag flips replaces the label.
        assertEquals(listOf("Uploading…"), photo.compose().allText())
        val chosen = state(false)
        // With nothing chosen, Continue is disabled; with "steps" it is enabled and sets the
        // chosen flag.
        assertFalse(show(ResultsScreenLambda(null, chosen, 9), LazyItemScope.INSTANCE).find("Continue").enabled)
        show(ResultsScreenLambda("steps", chosen, 9), LazyItemScope.INSTANCE).click("Continue")
        assertTrue(chosen.value)
    }

    @Test
    fun libraryCasesDeliverFollowSpanAndPress() {
        var undelivered: Any? = null
        // Variant 0 passes its stored element to the handler and ignores the exception and
        // context.
        ResultsScreenLambda({ e: Any? -> undelivered = e }, "element", 0).invoke(RuntimeException(), null, EmptyCoroutineContext)
        assertEquals("element", undelivered)

        // 10: the magnifier position follows its target through the remembered effect.
        val target = mutableStateOf(AngleMath(1L))
        // Captures the position lambda that the modifier factory receives, so it can be read after
        // each composition.
        var position: (() -> Any?)? = null
        val magnifier = Composition(scope) { c: Any?, _: Any? ->
            ResultsScreenLambda({ target.value }, { p: () -> Any? -> position = p; ModifierCompanion.INSTANCE }).invoke(ModifierCompanion.INSTANCE, c as Composer, 0)
        }.compose()
        assertEquals(1L, (position!!() as AngleMath).packedValue)
        // The write happens outside any snapshot, so the notifications must be sent before
        // recomposing, or the effect would keep the old target.
        target.value = AngleMath(2L); Snapshot.sendApplyNotifications()
        magnifier.compose()
        assertEquals(2L, (position!!() as AngleMath).packedValue)

        // 11: a loading (mutable) font result is tracked at the cache head; an immutable one is not.
        val bold = Typeface.DEFAULT_BOLD
        var immutable = false
        val cache = Fonts.Cache { _, _, _, _ -> if (immutable) Fonts.Result.Immutable(bold) else Fonts.Result(bold) }
        val text = SpannableString("hello")
        val span = ResultsScreenLambda(text, cache, 11)
        span.invoke(Fonts.SpanStyle(null, null, null, null), 0, 2)
        // A mutable result is kept at the head of the cache.
        assertSame(bold, cache.cache.value)
        immutable = true
        span.invoke(Fonts.SpanStyle(null, FontWeight.BOLD, null, null), 2, 5)
        // After the immutable result, nothing is linked after the cache head.
        assertEquals(null, cache.cache.next)
        // Each call adds its own span over exactly its range.
        assertEquals(listOf(0 to 2, 2 to 5), text.getSpans(0, 5, TypefaceSpan::class.java).map { text.getSpanStart(it) to text.getSpanEnd(it) })

        // default: a press is told to the interaction source and the tap reaches onTap.
        val source = MutableSharedFlow<PressInteraction>(replay = 4)
        var tapped = -1L
        var modifier: Modifier? = null
        Composition(scope) { c: Any?, _: Any? ->
            modifier = ResultsScreenLambda({ at: Long -> tapped = at }, source, 12).invoke(ModifierCompanion.INSTANCE, c as Composer, 0) as Modifier
        }.compose()
        val pointer = PointerScope(PointerInputNode(0L), GestureConfig(300, 100, 8f, 8f, 1f))
        // The handler is the second value recorded on the pointerInput element.
        val handler = modifier!!.find("pointerInput")!![1] as PointerInputEventHandler
        // Starts the handler on the Unconfined scope, so it suspends awaiting the events sent
        // next.
        scope.launch { handler(pointer) }
        pointer.send(PointerEvent(listOf(PointerChange(1, 0, 5L, true, 1))))
        // The first change is down and the second up; the tap reports the up change's 7L, while
        // the Press keeps the down change's 5L.
        pointer.send(PointerEvent(listOf(PointerChange(1, 50, 7L, false, 1))))
        assertEquals(7L, tapped)
        val (press, release) = source.replayCache
        assertEquals(5L, (press as PressInteraction.Press).position)
        // The Release refers to the same Press object that was emitted first.
        assertSame(press, (release as PressInteraction.Release).press)
    }
}
