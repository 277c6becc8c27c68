/*
 * Composes SubscriptionCard for a challenge fetched through ChallengeRepository from the Backend
 * rule, then asserts on the rendered text and clickable labels. Each scenario first switches users
 * with signIn and writes scores, so the order of sign-ins decides who creates, who accepts and
 * whose score is recorded. card composes twice around a yield. until polls for effects that finish
 * later, such as callbacks after a click or a started share activity. Every test disposes its
 * composition in finally.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant

/** A challenge's detail (SubscriptionCard, ConversationScreen and CompetitionCard) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConversationScreenTest {
    /**
     * The rule gives each test its own Backend, and the lazy repository is first built inside a
     * test body, after the rule has started.
     */
    @get:Rule val backend = Backend()
    private val repo by lazy { ChallengeRepository() }

    /**
     * Signs in under the given name, returns the user id, and loads that user's profile before the
     * test goes on.
     */
    private fun signIn(name: String) = backend.signIn("$name@example.com").also { runBlocking { ProfileRepository().fetchProfile() } }

    /**
     * Creates a highest-total steps challenge that runs from now for the given hours (2 by
     * default) in UTC, invites ids and returns the new id.
     */
    private suspend fun create(title: String, ids: List<String>, hours: Long = 2) = repo.createChallenge(title,
        ChallengeSettings.HighestTotal, ChallengeOptions.Steps, "${Instant.now()}", "${Instant.now().plus(Duration.ofHours(hours))}",
        ids, null, ChallengeType.Total, null, "UTC", "health", null, null, null)

    /** The card as the signed-in user sees it, its effects on the test's event loop (the user id loads in one). */
    private suspend fun CoroutineScope.card(challenge: Challenge, onRefresh: () -> Unit = {}, onRematch: () -> Unit = {}): Composition {
        val ui = Composition(this) { c: Any?, _: Any? ->
            ComposeUtils.SubscriptionCard(challenge, repo, {}, onRefresh, onRematch, ModifierCompanion.INSTANCE, c as Composer, 0)
        }.provide(CompositionLocals.LocalContext, backend.context).compose()
        // The yield lets the loading effect finish before the second compose draws its result.
        yield()
        return ui.compose()
    }

    /**
     * Polls every 20 ms and fails after 10 s.
     */
    private suspend fun until(check: suspend () -> Boolean) = withTimeout(10_000) { while (!check()) delay(20) }

    /**
     * True when any node has exactly this label.
     */
    private fun Composition.shows(label: String) = nodes().any { it.label() == label }

    @Test
    fun anInvitedUserSeesTheInvitationAndTheRowsInRankOrderAndAcceptsAndJoins() = runBlocking {
        val bob = signIn("bob")
        val carol = signIn("carol")
        signIn("alice")
        // The creator invites two users, and the scores go in as each user signs in.
        val id = create("Step Off", listOf(bob, carol))
        repo.recordMyHealthConnectScore("steps", 500.0)
        // The second invitee accepts and records 900, more than the creator's 500.
        signIn("carol")
        repo.respondToChallengeInvite(id, true)
        repo.recordMyHealthConnectScore("steps", 900.0)
        // The first invitee views the card while still only invited.
        signIn("bob")
        var refreshed = false
        val ui = card(repo.listChallenges().single(), onRefresh = { refreshed = true })
        try {
            // Because the viewer is still invited, the card offers accept and decline but no share
            // button.
            assertTrue(ui.shows("Accept and join") && ui.shows("Decline") && !ui.shows("Share invitation"))
            val texts = ui.allText()
            // Only the two participants with scores get ranks, highest first.
            assertEquals(listOf("#1", "#2"), texts.filter { it.startsWith("#") })
            assertEquals(listOf("carol", "alice"), texts.filter { it == "carol" || it == "alice" })
            assertTrue(texts.any { it.startsWith("900") } && "Leaderboard" in texts && "Created by alice" in texts)
            // The click starts a request, so the test waits for the refresh callback before
            // reading the status.
            ui.click("Accept and join")
            until { refreshed }
            assertEquals("accepted", repo.listChallenges().single().participants.single { it.userId == bob }.participantStatus)
        } finally {
            ui.dispose()
        }
    }

    @Test
    fun theCreatorSharesANewInvitationThroughTheShareSheet() = runBlocking {
        val bob = signIn("bob")
        signIn("alice")
        create("Step Off", listOf(bob))
        val ui = card(repo.listChallenges().single())
        try {
            // The creator sees share instead of accept, and the card names the creator as you.
            assertTrue(ui.shows("Share invitation") && !ui.shows("Accept and join") && "Created by you" in ui.allText())
            assertTrue("Recorded activity · manual entries excluded · one phone per competitor" in ui.allText())
            ui.click("Share invitation")
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var chooser: Intent? = null
            // Sharing starts the chooser asynchronously, so the test polls Robolectric's started
            // activities.
            until { app.nextStartedActivity?.also { chooser = it } != null }
            assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
            val text = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            // The shared text must match exactly and carries a 36-character code of hex digits and
            // dashes.
            val code = Regex("Join my challenge \"Step Off\": challengeapp://invite/([0-9a-f-]{36})").matchEntire(text)!!.groupValues[1]
            // The code previews the same challenge.
            assertEquals("Step Off", repo.previewChallengeInvite(code).title)
        } finally {
            ui.dispose()
        }
    }

    /** Alice's steps challenge with bob, ended on these scores, as bob lists it. */
    private suspend fun finished(aliceSteps: Double, bobSteps: Double): Challenge {
        val bob = signIn("bob")
        signIn("alice")
        val id = create("Step Off", listOf(bob))
        repo.recordMyHealthConnectScore("steps", aliceSteps)
        signIn("bob")
        repo.respondToChallengeInvite(id, true)
        repo.recordMyHealthConnectScore("steps", bobSteps)
        // Shifting the server clock by 3 hours passes the 2-hour end, so the challenge lists as
        // finished.
        backend.server.shift = Duration.ofHours(3)
        return repo.listChallenges().single()
    }

    @Test
    fun aFinishedChallengeShowsItsResultsAndARematchStartsANewOne() = runBlocking {
        var rematched = false
        // The creator scores 500 and the invitee 700.
        val ui = card(finished(500.0, 700.0), onRematch = { rematched = true })
        try {
            val texts = ui.allText()
            assertTrue("bob won" in texts && "Final standings" in texts && "Final Results" in texts && !ui.shows("Share invitation"))
            // The standings list the higher score first.
            assertEquals(listOf("bob", "alice"), texts.filter { it == "bob" || it == "alice" })
            assertTrue("700 · Winner" in texts)
            ui.click("Rematch")
            until { rematched }
            // The rematch creates a second challenge.
            assertEquals(2, repo.listChallenges().size)
        } finally {
            ui.dispose()
        }
    }

    @Test
    fun tiedFirstsShowATieAndCountItInEachRecord() = runBlocking {
        val ui = card(finished(12_000.0, 12_000.0))
        try {
            // Equal top scores show the tie line, followed by both names joined by &.
            assertEquals(listOf("It’s a tie", "alice & bob"), ui.allText().dropWhile { it != "It’s a tie" }.take(2))
        } finally {
            ui.dispose()
        }
        for (name in listOf("alice", "bob")) {
            signIn(name)
            // Each participant's record counts one tie and no win or loss.
            val record = ProfileRepository().getChallengeStats()
            assertEquals(listOf(1, 0, 0), listOf(record.ties, record.losses, record.wins))
        }
    }

    @Test
    fun backCallsTheHandlerTheParentPassedLast() = runBlocking {
        val challenge = Challenge(id = "c1", title = "Steps", challengeType = "highest_total", metric = "steps",
            startsAt = "2026-03-02T09:00:00Z", status = "active", creator = ChallengeItem("u1"))
        val backs = mutableListOf<String>()
        // This is a var so the test can pass a new lambda on recomposition.
        var onBack: () -> Unit = { backs += "first" }
        val onRefresh: () -> Unit = {}
        val ui = Composition(this) { c: Any?, _: Any? ->
            ComposeUtils.SubscriptionCard(challenge, repo, onBack, onRefresh, onRefresh, ModifierCompanion.INSTANCE, c as Composer, 0)
        }.provide(CompositionLocals.LocalContext, backend.context).compose()
        try {
            onBack = { backs += "second" }
            // Back runs the lambda from the latest composition, so the first one is never called.
            ui.compose().click("Back")
            assertEquals(listOf("second"), backs)
        } finally {
            ui.dispose()
        }
    }

    @Test
    fun theCardShowsTheDailyCapOverTheDaysAndNoDeadlineForABadEnd() = runBlocking {
        // The challenge runs from the morning of one day to midnight two days later in UTC, which
        // covers two calendar days, so the 500 cap gives 1000 max.
        val capped = Challenge(id = "c1", title = "Steps", challengeType = "highest_total", metric = "steps",
            startsAt = "2026-03-02T09:00:00Z", endsAt = "2026-03-04T00:00:00Z", status = "active", scoringMode = "daily_cap",
            dailyCap = 500.0, timeZone = "UTC", creator = ChallengeItem("u1"))
        val ui = card(capped)
        // An end that cannot be parsed shows no deadline and a dash for the max.
        val bad = card(capped.copy(endsAt = "soon"))
        try {
            assertTrue("500/day • 1000 max" in ui.allText())
            assertTrue("No deadline" in bad.allText() && "500/day • — max" in bad.allText())
        } finally {
            ui.dispose()
            bad.dispose()
        }
    }
}
