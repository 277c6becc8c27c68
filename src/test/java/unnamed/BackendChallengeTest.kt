/*
 * Tests ChallengeRepository against the per-test backend, along with ChallengeCreator,
 * ReportSubmitter and TokenSyncCoroutine. Those three are invoked directly with Compose state
 * holders that the test reads afterwards. One repository serves the whole test while the signed-in
 * user changes: each signIn moves the session to another account. So tests sign in future
 * participants first to get their ids, and sign in the acting user last. create wraps
 * createChallenge with a highest-total, UTC, health-sourced challenge whose end is its start plus
 * the given hours. backend.server.table and shift let tests add rows directly and move the server
 * clock.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.UUID

/** ChallengeRepository's jobs, and the form, report and invite flows on it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendChallengeTest {
    @get:Rule val backend = Backend()
    /**
     * Built on first use inside a test, after the rule has configured the backend.
     */
    private val repo by lazy { ChallengeRepository() }
    /** Signs in and opens the account, as the app does when its profile first loads. */
    private fun signIn(name: String) = backend.signIn("$name@example.com").also { runBlocking { ProfileRepository().fetchProfile() } }

    /**
     * Start and end are sent as ISO-8601 text from Instant.toString; by default the challenge
     * starts now and lasts two hours, with no cap and no invitees.
     */
    private suspend fun create(
        title: String, ids: List<String> = listOf(), metric: ChallengeOptions = ChallengeOptions.Steps, start: Instant = Instant.now(),
        hours: Long = 2, scoring: ChallengeType = ChallengeType.Total, cap: Double? = null,
    ) = repo.createChallenge(title, ChallengeSettings.HighestTotal, metric, "$start", "${start.plus(Duration.ofHours(hours))}", ids, null, scoring, cap, "UTC", "health", null, null, null)

    @Test
    fun listChallengesEmbedsCreatorParticipantsAndResults() = runBlocking {
        // Signed in only to create the account and get its id; the last sign-in below makes the
        // creator.
        val bob = signIn("bob")
        val alice = signIn("alice")
        val id = create("Step Off", listOf(bob))
        repo.recordMyHealthConnectScore("steps", 500.0)
        signIn("bob")
        repo.respondToChallengeInvite(id, true)
        repo.recordMyHealthConnectScore("steps", 700.0)
        // Moving the server clock three hours ahead puts it past the two-hour window, so the
        // challenge reads as completed and has results.
        backend.server.shift = Duration.ofHours(3)
        val challenge = repo.listChallenges().single()
        assertEquals(listOf("Step Off", "completed", "alice"), listOf(challenge.title, challenge.status, challenge.creator.displayName))
        assertEquals(listOf(alice to "alice", bob to "bob"), challenge.participants.map { it.userId to it.profile?.displayName })
        // The higher total wins: 700 places first, ahead of 500.
        assertEquals(listOf(Triple(bob, 1, true), Triple(alice, 2, false)),
            challenge.results.sortedBy { it.placement }.map { Triple(it.userId, it.placement, it.isWinner) })
        assertEquals(700.0, challenge.results.single { it.userId == bob }.finalScore, 0.0)
    }

    @Test
    fun rematchStartsSoonKeepsTheWindowAndLeavesOutTheCallerAndDecliners() = runBlocking {
        val bob = signIn("bob")
        val carol = signIn("carol")
        val alice = signIn("alice")
        // Five hours long, so the check below can see the length carried over to the rematch.
        val old = create("Step Off", listOf(bob, carol), hours = 5)
        signIn("carol")
        repo.respondToChallengeInvite(old, false)
        signIn("alice")
        val before = Instant.now()
        // Submitting an existing challenge creates its rematch alongside it.
        repo.submitChallenge(repo.listChallenges().single())
        val rematch = repo.listChallenges().single { it.id != old }
        val start = Instant.parse(rematch.startsAt)
        // The rematch starts about five seconds from now, bounded by clock readings taken before
        // and after the call.
        assertTrue(start >= before.plusSeconds(5) && start <= Instant.now().plusSeconds(5))
        assertEquals(Duration.ofHours(5), Duration.between(start, Instant.parse(rematch.endsAt)))
        // The caller is in as accepted, the invitee who did not decline is invited again, and the
        // decliner is left out.
        assertEquals(mapOf(alice to "accepted", bob to "invited"), rematch.participants.associate { it.userId to it.participantStatus })
    }

    @Test
    fun searchMatchesUsernameOrDisplayNameInAnyCaseUpToTwenty() = runBlocking {
        signIn("bob")
        signIn("rob")
        // After this rename the display name no longer contains "bo", but the username does.
        ProfileRepository().updateDisplayName("Robert", "Bobby")
        signIn("alice")
        // "@Bo" matches the first account by name and the renamed one through its username,
        // ignoring case; the third account does not match.
        assertEquals(setOf("bob", "Robert"), repo.searchProfiles("@Bo").map { it.displayName }.toSet())
        // Adds 25 profiles that all match "bo", more than the limit.
        repeat(25) { backend.server.table("profiles") += mutableMapOf<String, Any?>("id" to "p$it", "display_name" to "BO $it") }
        assertEquals(20, repo.searchProfiles("bo").size)
    }

    @Test
    fun invitesArePreviewedJoinedAndAnswered() = runBlocking {
        val bob = signIn("bob")
        val alice = signIn("alice")
        val id = create("Step Off", listOf(bob))
        val code = repo.createChallengeInvite(id)
        // Parsing and reprinting shows the code is a UUID in lowercase canonical form.
        assertEquals(UUID.fromString(code).toString(), code)
        // The third account is not a participant, so it can reach the challenge only through the
        // code.
        val carol = signIn("carol")
        val preview = repo.previewChallengeInvite(code)
        assertEquals(listOf(id, "Step Off", "steps", "alice"), listOf(preview.challengeId, preview.title, preview.metric, preview.creatorName))
        assertEquals(id, repo.joinChallengeInvite(code))
        signIn("bob")
        repo.respondToChallengeInvite(id, false)
        assertEquals(mapOf(alice to "accepted", bob to "declined", carol to "accepted"),
            repo.listChallenges().single().participants.associate { it.userId to it.participantStatus })
        val unknown = runCatching { repo.joinChallengeInvite(UUID.randomUUID().toString()) }.exceptionOrNull()
        // An unknown code fails with a message that begins with this text.
        assertTrue(unknown!!.message!!.startsWith("This invitation code is not valid."))
    }

    @Test
    fun rivalsAreSetListedPerTimeframeAndChallengeAndUnset() = runBlocking {
        val bob = signIn("bob")
        val carol = signIn("carol")
        signIn("alice")
        val id = create("Step Off", listOf(bob))
        // Rivals are stored per timeframe: one rival for the week, and another for both the week
        // and the month.
        repo.setMyRival(bob, true, "week")
        repo.setMyRival(carol, true, "week")
        repo.setMyRival(carol, true, "month")
        // An empty challenge id lists rivals across all challenges, expected in this order.
        assertEquals(listOf(bob, carol), repo.listMyRivals("", "week").map { it.userId })
        // Scoped to the challenge, only the rival invited to it remains.
        assertEquals(listOf(bob), repo.listMyRivals(id, "week").map { it.userId })
        // Unsetting one timeframe leaves the other timeframe's entry.
        repo.setMyRival(carol, false, "week")
        assertEquals(listOf(bob), repo.listMyRivals("", "week").map { it.userId })
        assertEquals(listOf(carol), repo.listMyRivals("", "month").map { it.userId })
    }

    @Test
    fun blocksAreListedWithNamesAndLifted() = runBlocking {
        val bob = signIn("bob")
        ProfileRepository().updateDisplayName("Bob B", "bobby")
        signIn("alice")
        repo.setChallengeUserBlock(bob, true)
        // Each block comes back with the blocked user's display name and username.
        assertEquals(listOf(ChallengeBlock(bob, "Bob B", "bobby")), repo.listBlocks())
        repo.setChallengeUserBlock(bob, false)
        assertEquals(emptyList<ChallengeBlock>(), repo.listBlocks())
    }

    @Test
    fun healthSyncScoresTheCallerInActiveChallengesOfThatMetric() = runBlocking {
        signIn("alice")
        val today = LocalDate.now(ZoneOffset.UTC)
        // Midnight UTC yesterday; with 48 hours the window spans yesterday and today.
        val start = today.minusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant()
        // Daily-limit scoring caps each day's steps at 10,000.
        create("Capped steps", start = start, hours = 48, scoring = ChallengeType.DailyLimit, cap = 10_000.0)
        create("Distance", metric = ChallengeOptions.Distance, start = start, hours = 48)
        create("Workouts", metric = ChallengeOptions.Workouts, start = start, hours = 48)
        // The day before the window is ignored, yesterday's 12,000 counts as 10,000, and today's
        // 3,000 counts in full, giving 13,000.
        repo.syncMyHealthDays("steps", "UTC", Instant.now(), listOf("${today.minusDays(2)}=9000", "${today.minusDays(1)}=12000", "$today=3000"))
        repo.syncMyRecordedHealth("distance", "km", "UTC", Instant.now(), HealthSample(2.5, 1))
        // A sample taken a minute before the window opened is not counted, so distance stays 2.5.
        repo.syncMyRecordedHealth("distance", "km", "UTC", start.minusSeconds(60), HealthSample(9.0, 1))
        // Recorded directly as the score for workouts challenges.
        repo.recordMyHealthConnectScore("workouts", 4.0)
        assertEquals(mapOf("steps" to 13_000.0, "distance" to 2.5, "workouts" to 4.0),
            repo.listChallenges().associate { it.metric to it.participants.single().score })
    }

    @Test
    fun golfRoundsAreSubmittedListedAndReviewed() = runBlocking {
        val bob = signIn("bob")
        val alice = signIn("alice")
        val id = create("Links", listOf(bob), metric = ChallengeOptions.Golf)
        signIn("bob")
        repo.respondToChallengeInvite(id, true)
        signIn("alice")
        // Each card names the second account as verifier; the strokes become the round's score.
        fun card(strokes: Int) = """{"strokes": $strokes, "verifier_id": "$bob", "played_at": "2026-05-01T15:00:00Z"}"""
        repo.submitGolfRound(id, "Pebble", "Blue", 18, null, card(84), "Windy")
        repo.submitGolfRound(id, "Pebble", "Blue", 18, null, card(79), null)
        signIn("bob")
        // Rounds come back in submission order, so the round of 84 is first.
        val (first, second) = repo.listGolfRounds(id)
        assertEquals(MyRoundData(first.id, alice, bob, "pending", 84, "2026-05-01T15:00:00Z", "Windy"), first)
        // The verifier approves the first round and rejects the second.
        repo.reviewGolfRound(id, alice, first.id, true, "Saw the card")
        repo.reviewGolfRound(id, alice, second.id, false, "No card")
        assertEquals(listOf("approved" to "Saw the card", "rejected" to "No card"), repo.listGolfRounds(id).map { it.status to it.review })
        val challenge = repo.listChallenges().single()
        // create passes no golf details, so course and tees read as empty strings and holes as 18.
        assertEquals(listOf("golf", "", 18, ""), listOf(challenge.metric, challenge.golfCourse, challenge.golfHoles, challenge.golfTees))
        // Only the approved round counts: the verified score is 84, not the rejected 79.
        assertEquals(84.0, challenge.participants.single { it.userId == alice }.verifiedScore)
    }

    @Test
    fun challengeCreatorFillsItsStates() = runBlocking {
        signIn("alice")
        val creating = mutableStateOf<Boolean?>(null)
        val error = mutableStateOf<String?>(null)
        var created: String? = null
        // The creator is called as a function; its last argument receives the new challenge id.
        suspend fun submit(title: String) = ChallengeCreator(
            ZoneOffset.UTC, creating, error, mutableStateOf(LocalDate.now()), mutableStateOf(LocalTime.NOON), mutableStateOf(ChallengeDuration.OneWeek),
            mutableStateOf(null), repo, title, false, null, false, false, false, null, mutableStateOf(ChallengeSettings.HighestTotal),
            mutableStateOf(ChallengeOptions.Steps), mutableStateOf(emptyList()), mutableStateOf(ChallengeType.Total), mutableStateOf(""),
            mutableStateOf(0), mutableStateOf(""),
        ) { created = it }()
        submit("Walk")
        // After success the reported id matches the only listed challenge, creating returns to
        // false and no error is set.
        assertEquals(listOf(created, false, null), listOf(repo.listChallenges().single().id, creating.value, error.value))
        // A blank title fails with a message and still resets creating to false.
        submit(" ")
        assertTrue(error.value!!.startsWith("A challenge needs a title."))
        assertEquals(false, creating.value)
    }

    @Test
    fun reportSubmitterFilesTheReport() = runBlocking {
        val bob = signIn("bob")
        val alice = signIn("alice")
        val comment = mutableStateOf<String?>("Fake scores")
        val sending = mutableStateOf<Boolean?>(true)
        val message = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        val loading = mutableStateOf<Boolean?>(true)
        // Invoked once with a reason and a comment; the reporter is the signed-in user.
        ReportSubmitter(repo, bob, "user", mutableStateOf("cheating"), comment, sending, message, error, loading)()
        assertEquals(listOf(alice, bob, "user", "cheating", "Fake scores"),
            backend.server.table("reports").single().let { listOf(it["reporter_id"], it["target_id"], it["target_type"], it["reason"], it["details"]) })
        // Success clears the comment to an empty string, turns off both busy flags and leaves a
        // confirmation message.
        assertEquals(listOf("", false, false, null), listOf(comment.value, sending.value, loading.value, error.value))
        assertTrue(message.value!!.startsWith("Report received by Challenge support."))
        loading.value = true
        // With no reason the report fails, setting an error and turning loading off.
        ReportSubmitter(repo, bob, "user", mutableStateOf(null), comment, sending, message, error, loading)()
        assertEquals("Could not send report. Try again." to false, error.value to loading.value)
    }

    @Test
    fun tokenSyncJoinsThePendingInviteAndReloadsTheList() = runBlocking {
        signIn("alice")
        val id = create("Step Off")
        val code = repo.createChallengeInvite(id)
        val carol = signIn("carol")
        val manager = InviteManager(backend.context)
        // Stores the code as pending so the token sync has an invite to join.
        manager.saveInviteCode(code)
        val challenges = mutableStateOf<List<*>>(emptyList<Challenge>())
        val userId = mutableStateOf<String?>(null)
        // coroutineScope waits for any job the sync launches on the scope passed in as this, so
        // the assertions run only after that work finishes.
        coroutineScope {
            TokenSyncCoroutine(mutableStateOf(manager.tokenFlow.value), TokenRepository(repo, manager), challenges, this, ChallengeNotifier(backend.context),
                mutableStateOf(false), mutableStateOf(null), userId, mutableStateOf(NotificationSettings()), mutableStateOf(Instant.EPOCH), repo,
                mutableStateOf(null))()
        }
        val challenge = challenges.value.single() as Challenge
        // The sync also fills in the signed-in user's id.
        assertEquals(id to carol, challenge.id to userId.value)
        assertEquals("accepted", challenge.participants.single { it.userId == carol }.participantStatus)
        // The manager's token flow is left null after the sync.
        assertNull(manager.tokenFlow.value)
    }
}
