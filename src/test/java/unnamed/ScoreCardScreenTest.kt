/*
 * Drives the golf score card through a Compose composition against the Backend rule, and checks
 * both what the card shows and what reaches the repository. golf() signs users in, creates a
 * challenge and has bob accept it. card() composes GolfLambda over that challenge, and await()
 * recomposes until a text appears. Each repository call comes right after a signIn of the user
 * meant to make it, so the order of signIn calls decides who submits, accepts or reviews. The last
 * test builds ScoreCardScreen from local state instead, to probe the submit rules.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/** The golf score card (GolfLambda hosting ScoreCardScreen) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScoreCardScreenTest {
    @get:Rule val backend = Backend()
    private val repo by lazy { ChallengeRepository() }
    /**
     * Fetches the signed-in user's profile with runBlocking, then returns what backend.signIn
     * gave; the tests use that value as the user id.
     */
    private fun signIn(name: String) = backend.signIn("$name@example.com").also { runBlocking { ProfileRepository().fetchProfile() } }

    /** Alice's 18-hole golf challenge, running since an hour ago, that bob accepted; alice signed in. */
    private suspend fun golf(): Triple<Challenge, String, String> {
        // Bob signs in first so his id exists for the invite list; alice signs in last, so she is
        // the one who creates the challenge.
        val bob = signIn("bob")
        val alice = signIn("alice")
        // The window runs from an hour ago to two hours from now (start plus 3 h), so a round
        // played now falls inside it.
        val start = Instant.now().minus(Duration.ofHours(1))
        val id = repo.createChallenge("Links", ChallengeSettings.HighestTotal, ChallengeOptions.Golf, "$start", "${start.plus(Duration.ofHours(3))}",
            listOf(bob), null, ChallengeType.Total, null, "UTC", "total", "Pebble", 18, "Blue")
        // Bob accepts as himself, then alice signs back in so the caller acts as her; single()
        // fails unless exactly one challenge is listed.
        signIn("bob")
        repo.respondToChallengeInvite(id, true)
        signIn("alice")
        return Triple(repo.listChallenges().single(), alice, bob)
    }

    /**
     * Composes GolfLambda once in this scope, with LocalContext taken from the backend; await,
     * type and click all act on the composition returned here.
     */
    private fun CoroutineScope.card(challenge: Challenge, userId: String, onSave: () -> Unit = {}) = Composition(this) { c: Any?, _: Any? ->
        GolfLambda(challenge, repo, onSave, mutableStateOf(userId), 1).invoke(LazyItemScope.INSTANCE, c as Composer, 0)
    }.provide(CompositionLocals.LocalContext, backend.context).compose()

    /**
     * Recomposes every 20 ms until the text shows, and fails with a timeout after 10 seconds.
     */
    private suspend fun Composition.await(text: String) = withTimeout(10_000) { while (text !in compose().allText()) delay(20) }

    /**
     * Score card JSON passed to submitGolfRound, with played_at set to now, inside the window
     * golf() makes.
     */
    private fun card(strokes: Int, verifier: String) = """{"strokes":$strokes,"verifier_id":"$verifier","played_at":"${Instant.now()}"}"""

    @Test
    fun roundIsSubmittedWithinTheStrokeLimitsAndOthersShowAfterRefresh() = runBlocking {
        val (challenge, alice, bob) = golf()
        val ui = card(challenge, alice)
        ui.await("No rounds submitted yet.")
        // The header shows the course name, then the hole count and tees from the challenge's 18
        // and Blue.
        assertEquals(listOf("Pebble", "18 holes · Blue tees"), ui.allText().take(2))
        // 17 strokes is fewer than one per hole on 18 holes, so submit stays off even with bob
        // picked as verifier.
        ui.type("Total strokes", "17").click("bob")
        assertFalse(ui.find("Submit for verification").enabled)
        ui.type("Total strokes", "72")
        assertTrue(ui.find("Submit for verification").enabled)
        ui.click("Submit for verification").await("alice: 72 strokes")
        assertTrue("Pending · Verifier: bob" in ui.allText())
        // So far only alice's own round is stored, with bob as its verifier.
        assertEquals(listOf(72 to bob), repo.listGolfRounds(challenge.id).map { it.strokes to it.verifierId })

        signIn("bob")
        // Bob's round goes straight to the repository rather than through the card, so alice's
        // card shows it only after Refresh rounds.
        repo.submitGolfRound(challenge.id, "Pebble", "Blue", 18, null, card(75, alice), "Windy")
        signIn("alice")
        ui.click("Refresh rounds").await("bob: 75 strokes")
        assertTrue("Windy" in ui.allText())
        ui.dispose()
    }

    @Test
    fun theVerifierApprovesThroughTheReviewAndRejectingNeedsANote() = runBlocking {
        val (challenge, alice, _) = golf()
        signIn("bob")
        // Bob's round names alice as verifier, which is why her card offers the review.
        repo.submitGolfRound(challenge.id, "Pebble", "Blue", 18, null, card(75, alice), null)
        signIn("alice")
        var saved = 0
        val ui = card(challenge, alice) { saved++ }
        ui.await("bob: 75 strokes")
        ui.click("Review round")
        assertFalse(ui.find("Reject — needs correction").enabled)
        ui.type("Review note (required to reject)", "Saw the card")
        assertTrue(ui.find("Reject — needs correction").enabled)
        ui.click("Approve score").await("Approved · Verifier: alice")
        assertTrue("Review: Saw the card" in ui.allText())
        // Approving calls onSave once and records 75 as bob's verified score.
        assertEquals(1, saved)
        assertEquals(75.0, repo.listChallenges().single().participants.single { it.userId != alice }.verifiedScore)
        ui.dispose()
    }

    @Test
    fun submitNeedsStrokesPerHoleAVerifierShortNotesAndAPlayTimeInTheWindow() {
        val zone = ZoneId.systemDefault()
        val bo = Participant("b", "accepted", profile = ChallengeItem("b", "Bo"))
        val challenge = Challenge("c", "Nine", "highest_total", "golf", startsAt = "${Instant.now().minus(Duration.ofDays(1))}",
            endsAt = "${Instant.now().plus(Duration.ofDays(1))}", status = "active", golfHoles = 9, creator = ChallengeItem("a"),
            participants = listOf(Participant("a", "accepted"), bo))
        val strokes = mutableStateOf("")
        val playedAt = mutableStateOf(LocalDateTime.now(zone).minusHours(1))
        val notes = mutableStateOf("")
        // Built from local state with no backend; Unconfined starts launched work at once on the
        // calling thread, and strokes, playedAt and notes are held here so the test can set them
        // directly.
        val screen = ScoreCardScreen(challenge, true, CoroutineScope(Dispatchers.Unconfined), "a", repo, mutableStateOf(listOf<MyRoundData>()),
            mutableStateOf(true), true, null, zone, null, arrayListOf(bo), {}, mutableStateOf(null), mutableStateOf(""), mutableStateOf(false),
            mutableStateOf(null), mutableStateOf(false), strokes, playedAt, notes, mutableStateOf(null), mutableStateOf(null))
        val ui = Composition(null) { c: Any?, _: Any? -> screen.invoke(ColumnScope.INSTANCE, c as Composer, 0) }.compose()
        fun submitOn(text: String) = ui.type("Total strokes", text).find("Submit for verification").enabled
        // Even a valid count cannot be submitted until a verifier is picked.
        assertFalse("no verifier yet", submitOn("36"))
        ui.click("Bo")
        // For 9 holes the accepted range is 9 to 180 strokes (1 to 20 per hole); 8, 181 and
        // non-numbers keep submit off.
        assertEquals(listOf(false, true, true, false, false), listOf("8", "9", "180", "181", "abc").map(::submitOn))
        // Back to a valid count, so only the notes and the play time decide the next checks.
        submitOn("36")
        // Notes of 501 characters block submit while 500 pass; ui.compose() recomposes after each
        // state change made outside the composition.
        notes.value = "x".repeat(501)
        assertFalse(ui.compose().find("Submit for verification").enabled)
        notes.value = "x".repeat(500)
        // Two days ahead is past endsAt, which is one day ahead, so submit turns off and the
        // window message shows.
        playedAt.value = LocalDateTime.now(zone).plusDays(2)
        assertFalse(ui.compose().find("Submit for verification").enabled)
        assertTrue("The round must have been played during this challenge, before its end." in ui.allText())
        playedAt.value = LocalDateTime.now(zone).minusMinutes(5)
        assertTrue(ui.compose().find("Submit for verification").enabled)
    }
}
