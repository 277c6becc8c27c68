/*
 * Renders ScreenContentLambda, ContentLambda, FunctionTable and ScreenRenderer variants through a
 * Composition and checks the text, the states each one writes and the callbacks it calls.
 * compose() uses an Unconfined scope by default, but the blocked-list test passes its runBlocking
 * scope and polls by recomposing while a repository call finishes against the Backend rule. The
 * golf challenge and Ann are shared by the dialog and title tests. The last two tests call label
 * and layout variants directly: label kinds return strings or emit text and icon nodes, and layout
 * kinds measure a fake child and record where it is placed.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The screens and label lambdas (ScreenContentLambda, ContentLambda, FunctionTable, ScreenRenderer). */
@RunWith(RobolectricTestRunner::class)
class ResultsScreensTest {
    /**
     * Backend used by the blocked-list test for two sign-ins and for storing the block.
     */
    @get:Rule val backend = Backend()

    /**
     * Unconfined by default so clicks and launches run immediately; a caller can pass its own
     * scope for repository work.
     */
    private fun compose(scope: CoroutineScope = CoroutineScope(Dispatchers.Unconfined), content: (Composer) -> Unit) =
        Composition(scope) { c: Any?, _: Any? -> content(c as Composer) }.compose()

    private fun <T> state(value: T): MutableState<T> = mutableStateOf(value)

    /**
     * Ann is both creator and only participant, so her name heads the dialog.
     */
    private val ann = Participant("u1", "accepted", profile = ChallengeItem("u1", "Ann"))
    private val golf = Challenge("c1", "Links", "total", "golf", startsAt = "2025-03-01T08:00:00Z", status = "active",
        golfCourse = "Pebble", golfHoles = 18, golfTees = "Blue", creator = ChallengeItem("u1", "Ann"), participants = listOf(ann))

    @Test
    fun verifyDialogShowsTheRoundAndTakesTheReviewNote() {
        // A pending round of 72 strokes with a note, played at 09:30 UTC.
        val round = MyRoundData("r1", "u1", "u2", "pending", 72, "2025-03-01T09:30:00Z", notes = "Windy")
        val note = state(""); val message = state<String?>(null)
        val ui = compose { ScreenContentLambda(round, golf, ZoneId.of("UTC"), note, message, 1).invoke(it, 0) }
        // Formatted in UTC with the dialog's pattern: "Mar 1, 2025 9:30 AM".
        val played = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a").format(Instant.parse(round.playedAt).atZone(ZoneId.of("UTC")))
        // The first lines show the player and strokes, then course, holes and tees, then the time
        // and the note.
        assertEquals(listOf("Ann · 72 strokes", "Pebble · 18 holes · Blue tees", played, "Windy"), ui.allText().take(4))
        // Typing into the labelled field writes straight into the note state.
        ui.type("Review note (required to reject)", "Missed hole 3")
        assertEquals("Missed hole 3", note.value)
        message.value = "A note is required to reject."
        // The message is shown last once the dialog recomposes.
        assertEquals("A note is required to reject.", ui.compose().allText().last())
    }

    @Test
    fun topBarTitleFollowsTheState() {
        val ready = state(false); val setup = state<Boolean?>(null); val creating = state(false); val tab = state(ScreenTab.Challenges)
        var challenge: Challenge? = null
        val bar = compose { ScreenContentLambda(challenge, ready, setup, creating, tab, 2).invoke(it, 0) }
        // The title is re-read after a forced recompose, which also picks up the plain challenge
        // variable that Compose does not observe.
        fun title() = bar.compose().allText().single()
        // Before ready, the title stays "Challenge" whatever the tab.
        assertEquals("Challenge", title())
        ready.value = true; tab.value = ScreenTab.Rivals; assertEquals("Rivals", title())
        tab.value = ScreenTab.Profile; assertEquals("Profile", title())
        // Each later flag overrides the earlier ones: a challenge beats the tab, creating beats
        // the challenge, and setup beats everything.
        challenge = golf; assertEquals("Links", title())
        creating.value = true; assertEquals("New Challenge", title())
        setup.value = true; assertEquals("Set up your profile", title())
    }

    @Test
    fun blockedListShowsEmptyTextThenReloadsAndUnblocks() = runBlocking {
        // Bob signs in and fetches his profile first; his id is kept before Alice signs in and
        // blocks him.
        val bob = backend.signIn("bob@example.com").also { ProfileRepository().fetchProfile() }
        backend.signIn("alice@example.com")
        val repo = ChallengeRepository()
        repo.setChallengeUserBlock(bob, true)
        val loading = state(false); val error = state<String?>(null); val items = state(emptyList<ChallengeBlock>())
        val ui = compose(this) { ScreenContentLambda(this, repo, loading, error, items).invoke(it, 0) }
        // The items state starts empty, so the stored block appears only after Refresh.
        assertEquals(listOf("No blocked competitors.", "Refresh"), ui.allText())
        ui.click("Refresh")
        // Recomposes every 20 ms until the reloaded block shows, with a 10 s limit.
        withTimeout(10_000) { while ("bob" !in ui.compose().allText()) delay(20) }
        ui.click("Remove")
        // Remove clears the state list and the stored block, so the empty text returns.
        withTimeout(10_000) { while (items.value.isNotEmpty()) delay(20) }
        assertEquals(emptyList<ChallengeBlock>(), repo.listBlocks())
        assertEquals(listOf("No blocked competitors.", "Refresh"), ui.compose().allText())
    }

    @Test
    fun reportButtonSendsTheReasonForItsTarget() {
        val reason = state("Spam"); val open = state(true); val error = state<String?>("old")
        var sent: Pair<ActionTarget, Any?>? = null
        val target = ActionTarget("u2", "user")
        val handler: (ActionTarget, Any?) -> Unit = { t, r -> sent = t to r }
        // Sending passes the target and the current reason to the handler.
        compose { ScreenContentLambda(reason, target, error, handler, open, 4).invoke(it, 0) }.click("Send report")
        assertEquals(target to "Spam", sent)
        // A send also closes the dialog and clears the old error.
        assertEquals(false, open.value); assertNull(error.value)
    }

    @Test
    fun rivalListChallengesARivalOrHintsAtTheFirst() {
        var challenged: Rival? = null; var added = false
        val rival = Rival("u2", "Bo", timeframe = "week")
        val list = compose { ScreenContentLambda(null, listOf(rival), { r: Rival -> challenged = r }, { added = true }, ModifierCompanion.INSTANCE, 0).invoke(it, 0) }
        assertEquals(listOf("Your rivals", "Bo", "Challenge", "Add Rival"), list.allText())
        // click returns the UI, so both buttons are pressed in one chain.
        list.click("Challenge").click("Add Rival")
        assertEquals(rival, challenged); assertTrue(added)
        val empty = compose { ScreenContentLambda(null, emptyList<Rival>(), {}, {}, ModifierCompanion.INSTANCE, 0).invoke(it, 0) }
        // With no rivals, the second line becomes a hint to add the first one.
        assertEquals("Add your first rival", empty.allText()[1])
    }

    @Test
    fun labelKindsShowTheirWordsAndRowKeys() {
        // Kinds 1 and 2 return the row key, which is the id of the entry or participant.
        assertEquals("u9", ContentLambda(1).invoke(0, CompetitionEntry("u9")))
        assertEquals("u1", ContentLambda(2).invoke(0, ann))
        // Kind 4 joins the two values with ", ".
        assertEquals("A, B", ContentLambda(4).invoke("A", "B"))
        // Kind 5 appends ", " and the item to the builder it is given: "[a" becomes "[a, b".
        assertEquals("[a, b", ContentLambda(5).invoke(StringBuilder("[a"), "b").toString())
        val labels = compose { c ->
            listOf(19, 27, 29).forEach { ContentLambda(it.toByte()).invoke(c, 0) }
            listOf(16, 20).forEach { ScreenRenderer(it.toByte()).invoke(RowScope.INSTANCE, c, 0) }
            listOf(13, 20).forEach { FunctionTable(it.toByte()).invoke(RowScope.INSTANCE, c, 0) }
            FunctionTable(24).invoke(LazyItemScope.INSTANCE, c, 0)
        }
        // Text and icon nodes come out in call order; icons show their vector name.
        assertEquals(listOf("Review note (required to reject)", "Filled.People", "Profile", "Reject — needs correction", "Cancel",
            "Delete Account", "Filled.PersonAdd", "Add Rival", "Add your first rival", "Save friends here so your next challenge is one tap away."),
            labels.nodes().filter { it.kind == "text" || it.kind == "icon" }.map { it.text })
        assertEquals("Filled.People", IconCache.filledPeople.name)
    }

    @Test
    fun layoutLambdasMeasureInsetAndPlace() {
        val placed = mutableListOf<Long>()
        var measuredWith = 0L
        val child = object : LayoutItem() {
            override fun placeAt(position: Long, zIndex: Float, layerBlock: ((Any?) -> Any?)?) { placed += position }
        }.apply { width = 300; height = 120 }
        // Records the constraints each variant measures with.
        val measurable = Measurable { measuredWith = it; child }
        // The density is 2 for these measurements.
        val scope = MeasureScope(2f)
        val constraints = Constraints.create(0, 400, 0, 200)
        val wide = ScreenRenderer(0).invoke(scope, measurable, Constraints(constraints)) as MeasureResult
        // Variant 0 widens both width bounds by 40 (0→40, 400→440) and reports the child's width
        // minus 40, so 300 becomes 260.
        assertEquals(Constraints.create(40, 440, 0, 200), measuredWith)
        assertEquals(260 to 120, wide.width to wide.height)
        wide.placeChildren()
        val tall = ScreenRenderer(1).invoke(scope, measurable, Constraints(constraints)) as MeasureResult
        // Variant 1 does the same for height, so 120 becomes 80.
        assertEquals(Constraints.create(0, 400, 40, 240), measuredWith)
        assertEquals(300 to 80, tall.width to tall.height)
        tall.placeChildren()
        val same = ScreenRenderer(2).invoke(scope, measurable, Constraints(constraints)) as MeasureResult
        // Variant 2 keeps the child's own size.
        assertEquals(300 to 120, same.width to same.height)
        same.placeChildren()
        // Positions pack x into the high 32 bits and y into the low 32 bits. The placements are x
        // −20, then y −20 stored as its low-word two's complement, then the origin.
        assertEquals(listOf(-20L shl 32, -20L and 0xffffffffL, 0L), placed)
        val bar = compose { ScreenRenderer(7).invoke(IndicatorScope(AnimationSpec.BLACK), it, 0) }
        // Variant 7 draws a single box with a black rectangular background.
        assertEquals(listOf(AnimationSpec.BLACK, Shape.RECTANGLE), bar.nodes().single { it.kind == "box" }.modifier.find("background"))
    }
}
