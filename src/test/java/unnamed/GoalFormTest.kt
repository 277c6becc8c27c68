/*
 * Tests the two forms produced by GoalFormContent by composing each with a ColumnScope receiver
 * and then reading, finding and clicking the resulting UI nodes. The challenge form reads and
 * writes the MutableState objects passed to it, so the test checks both the rendered text and
 * those states after each click. The profile form saves in a coroutine on the scope it is given.
 * Its test polls the error and profile states until the save finishes, first while signed out and
 * then after signing in through the Backend rule. The Backend rule is shared by both tests, but
 * only the profile test signs in.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** GoalFormContent's two forms: the new challenge's time limit, window and scoring, and the profile. */
@RunWith(RobolectricTestRunner::class)
class GoalFormTest {
    /**
     * Backend rule used by the profile test to sign users in; signIn returns the id that the saved
     * profile is later compared against.
     */
    @get:Rule val backend = Backend()
    /**
     * Same pattern the form uses for its "Starts:" and "Ends:" lines, so 9:00 on 1 Jan 2030
     * renders as "Jan 1, 2030 9:00 AM".
     */
    private val shown = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a")

    @Test
    fun durationsComeInRowsOfThreeAndTheEndIsComputedFromTheStart() {
        // With OneWeek selected, the end shown should be seven days later: Jan 8, 2030 9:00 AM.
        val start = LocalDateTime.of(2030, 1, 1, 9, 0)
        // Only shown once Custom is picked, as "Feb 1, 2030 6:30 PM".
        val customEnd = LocalDateTime.of(2030, 2, 1, 18, 30)
        // Starts true; the test only checks that it has become false after the later clicks on
        // "Daily limit", "Custom", "30 Days" and "Start now".
        val limitOn = mutableStateOf(true)
        val type = mutableStateOf(ChallengeType.Total)
        // The 1000.0 argument reappears as "Challenge maximum: 1000", without decimals, once the
        // daily limit is toggled.
        val form = GoalFormContent(null as Context?, false, false, 1000.0, limitOn, mutableStateOf(start), mutableStateOf(ChallengeDuration.OneWeek), type,
            mutableStateOf(""), mutableStateOf(customEnd), mutableStateOf(ChallengeOptions.Steps))
        // The composable is invoked with ColumnScope as receiver and the composer cast from the
        // first lambda argument; no coroutine scope is needed for this form.
        val ui = Composition(null) { c: Any?, _: Any? -> form.invoke(ColumnScope.INSTANCE, c as Composer, 0) }.compose()
        // Only rows whose three children are all chips count, which isolates the duration choices
        // from other rows.
        val rows = ui.nodes().filter { it.kind == "row" && it.children.size == 3 && it.children.all { c -> c.kind == "chip" } }
        // Six durations split into two rows of three, in this order, with Custom last.
        assertEquals(listOf(listOf("1 Day", "3 Days", "1 Week"), listOf("2 Weeks", "30 Days", "Custom")), rows.map { r -> r.children.map { it.text() } })
        // The selected chip follows the duration state passed in (OneWeek).
        assertTrue(ui.find("1 Week").selected)
        // The find call serves as the check that the start line is rendered with the formatted
        // start.
        ui.find("Starts: " + start.format(shown))
        // End = start + 7 days, derived from the start and duration rather than from the custom
        // end state.
        assertTrue("Ends: " + start.plusDays(7).format(shown) in ui.allText())

        ui.click("Daily limit")
        assertTrue("Challenge maximum: 1000" in ui.allText())
        // Choosing Custom leaves the challenge type at Total and removes the Scoring section from
        // the text.
        ui.click("Custom")
        assertEquals(ChallengeType.Total, type.value)
        assertFalse("Scoring" in ui.allText())
        // With Custom chosen, the end line switches to the separate custom end state.
        ui.find("Ends: " + customEnd.format(shown))
        // click returns the UI, so the clicks can be chained.
        ui.click("30 Days").click("Start now")
        assertFalse(limitOn.value)
        // After "Start now", no line beginning with "Starts: " remains.
        assertFalse(ui.allText().any { it.startsWith("Starts: ") })
    }

    @Test
    fun saveProfileRenamesThroughTheRepositoryAndNeedsASignIn() = runBlocking {
        val profile = mutableStateOf<ProfileDTO?>(null)
        val error = mutableStateOf<String?>(null)
        val saving = mutableStateOf(false)
        // Passes the repository and this runBlocking scope so the save launches on the test's own
        // thread; "Ann Lee" and "ally" seed the two text fields.
        val form = GoalFormContent("ally", false, ProfileRepository(), this, "Ann Lee", true, mutableStateOf("Ann Lee"), mutableStateOf("ally"),
            saving, profile, error)
        // The composition gets the same scope, so the save launched by the click runs only while
        // the test suspends.
        val ui = Composition(this) { c: Any?, _: Any? -> form.invoke(ColumnScope.INSTANCE, c as Composer, 0) }.compose()
        assertEquals(listOf("Display name", "Username"), ui.nodes().filter { it.kind == "textField" }.map { it.label })
        ui.click("Save Profile")
        // Polling with delay both waits and yields the single runBlocking thread to the launched
        // save; the loop gives up after 10 s.
        withTimeout(10_000) { while (error.value == null) delay(20) }
        // Signed out, the save fails with this message instead of producing a profile.
        assertEquals("You must be signed in to manage your profile.", error.value)

        // The returned id is what the saved profile must carry.
        val ann = backend.signIn("ann@example.com")
        ProfileRepository().fetchProfile()
        ui.click("Save Profile")
        withTimeout(10_000) { while (profile.value == null) delay(20) }
        // The saved profile pairs the signed-in id with the two field values.
        assertEquals(listOf(ann, "Ann Lee", "ally"), profile.value!!.let { listOf(it.id, it.displayName, it.username) })
        // A successful save leaves the error null and clears the saving flag.
        assertNull(error.value)
        assertFalse(saving.value)
        // A new repository reads the name back, so the save reached the backend and was not only
        // held in local state.
        assertEquals("Ann Lee", ProfileRepository().fetchProfile()!!.displayName)
        // Disposes the composition so nothing tied to this runBlocking scope outlives the test.
        ui.dispose()
    }
}
