/*
 * Drives the whole app under Robolectric through AppDriver. AppDriver types into fields and
 * presses controls by their visible label, opens deep links, and returns the screen as lines of
 * text; a button reads as its label in square brackets. Private extension helpers build larger
 * steps from smaller ones: signIn requests and opens the emailed link, signUp also saves the new
 * profile, create fills and submits the challenge form, and annBlocksBob chains two sign-ups with
 * a search, a block and a report. Each test owns a fresh AppDriver inside use, and some also read
 * Robolectric shadows for started activities, alarms and picked files.
 */
package com.dbarron.challenge

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.InviteManager
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Each text must equal a whole screen line, because containsAll compares whole list elements;
     * order and repeats don't matter, and a failure prints the full screen joined by newlines.
     */
    private fun AppDriver.shows(vararg texts: String) =
        assertTrue(screen().joinToString("\n"), screen().containsAll(texts.toList()))

    /**
     * Ends on wherever the opened link leads; for an email with no profile yet that is the profile
     * setup screen, as the first test checks.
     */
    private fun AppDriver.signIn(email: String) {
        type("Email", email)
        press("Email me a sign-in link")
        openEmail(email)
    }

    /**
     * Assumes a first sign-in, since it presses Save Profile on the setup screen; an account that
     * already has a profile uses signIn instead, as the declining-invitation test does.
     */
    private fun AppDriver.signUp(email: String) {
        signIn(email)
        press("Save Profile")
    }

    private fun AppDriver.signOut() {
        press("Profile")
        press("Sign Out")
    }

    /**
     * Choices are pressed in the given order between naming and Continue, so a test can pick a
     * start mode and then a length, such as "Start later" followed by "1 Day".
     */
    private fun AppDriver.create(title: String, vararg choices: String) {
        press("New Challenge")
        type("Challenge name", title)
        choices.forEach(::press)
        press("Continue")
    }

    /** bob has a profile; ann finds him, blocks him and reports him. */
    private fun AppDriver.annBlocksBob() {
        signUp("bob@example.com")
        // The first account signs out so the second sign-up starts from the signed-out screen and
        // becomes the session that searches, blocks and reports.
        signOut()
        signUp("ann@example.com")
        press("Rivals")
        type("Search name or @username", "@bob")
        press("Block")
        type("Report reason", "spam")
        press("Send report")
    }

    @Test
    fun signsInCreatesAndOpensAChallengeSwitchesTabsAndSignsOut() = AppDriver().use { app ->
        app.shows("Email: ", "[Continue with Google]")
        // A malformed invite link is handled even before sign-in and only shows a message.
        app.open("challengeapp://invite/not-a-code")
        app.shows("This invitation link is invalid.")

        app.signIn("ann@example.com")
        assertEquals("Set up your profile", app.screen().first())
        app.press("Save Profile")
        app.shows("[New Challenge]")
        app.press("New Challenge")
        app.type("Challenge name", "Step Off")
        app.press("Continue")
        app.shows("Step Off", "Created by you")
        app.press("Back")
        // The apostrophe here is the typographic one and must match the screen exactly.
        app.shows("Your competition", "You’re #1 of 1", "[Open Step Off]")
        app.press("Open Step Off")
        app.shows("[Share invitation]")

        app.press("Rivals")
        assertEquals("Rivals", app.screen().first())
        app.press("Profile")
        assertEquals("Profile", app.screen().first())
        app.press("Sign Out")
        app.shows("[Continue with Google]")
    }

    @Test
    fun anInvitationLinkOpensTheJoinFlow() = AppDriver().use { app ->
        app.signUp("ann@example.com")
        app.create("Step Off")
        app.press("Share invitation")
        // Sharing starts a chooser whose EXTRA_INTENT holds the inner share intent; the link is
        // cut out of its EXTRA_TEXT with a pattern of hex digits and dashes.
        val shared = shadowOf(app.activity.application).nextStartedActivity
            .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Regex("challengeapp://invite/[0-9a-f-]+").find(shared)!!.value
        // Signing out first makes the link arrive with no session, so the join screen must survive
        // the sign-up that follows.
        app.signOut()

        app.open(link)
        app.shows("Join a challenge")
        app.signUp("bob@example.com")
        app.press("Continue")
        app.shows("Step Off", "[Open Step Off]")
    }

    @Test
    fun aReminderTappedWhileTheAppIsClosedOpensItsChallenge() = AppDriver().use { app ->
        app.signUp("ann@example.com")
        app.create("Step Off")
        // Leaving the detail screen first means the reminder tap itself has to navigate back to
        // the challenge.
        app.press("Back")
        app.tapReminder()
        app.shows("Step Off", "Created by you", "[Share invitation]")
    }

    @Test
    fun aNewChallengeHasItsRemindersAtOnce() = AppDriver().use { app ->
        app.signUp("ann@example.com")
        app.create("Reminder Run", "Start later", "1 Day")
        app.shows("Reminder Run", "Created by you")
        // Creating a challenge that starts later schedules its alarms straight away; three are
        // expected for this one-day challenge.
        assertEquals(3, shadowOf(app.activity.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
    }

    @Test
    fun signingOutLeavesNothingOfThePreviousUser() = AppDriver().use { app ->
        app.annBlocksBob()
        app.shows("Report received by Challenge support. You can also block this competitor from Safety options.")
        app.signOut()
        app.shows("Email: ")
        app.signUp("cara@example.com")
        app.press("Rivals")
        app.shows("Search name or @username: ")
        // Unlike shows, this is a substring check, so any leftover line naming the blocked user or
        // a report fails.
        assertFalse(app.screen().joinToString("\n"), app.screen().any { "bob" in it || "Report" in it })
    }

    @Test
    fun theBlockedListLoadsWithTheProfile() = AppDriver().use { app ->
        app.annBlocksBob()
        app.press("Profile")
        // Refreshing reloads the profile, so the blocked list must come back with that load.
        app.press("Refresh Profile")
        app.shows("bob", "[Remove]")
    }

    @Test
    fun aBlockShowsInTheBlockedListAtOnce() = AppDriver().use { app ->
        app.annBlocksBob()
        app.press("Profile")
        // No refresh here: the block made on the Rivals tab must already appear in the profile's
        // list.
        app.shows("bob", "[Remove]")
    }

    @Test
    fun typingOverAPrefilledFieldKeepsWhatIsTyped() = AppDriver().use { app ->
        app.signIn("bob@example.com")
        // The username is prefilled from the part of the email before the @.
        app.shows("Username: bob")
        app.type("Display name", "Bob Baker")
        // Typing replaces the prefilled value rather than appending to it.
        app.type("Username", "bobby")
        app.press("Save Profile")
        app.press("Profile")
        app.shows("Display name: Bob Baker", "Username: bobby")
    }

    @Test
    fun pickingAnotherTabClearsTheMessage() = AppDriver().use { app ->
        app.signUp("ann@example.com")
        app.open("challengeapp://invite/hello")
        // The expected text is InviteManager's own constant, so the test follows any change to its
        // wording.
        app.shows(InviteManager.INVALID_INVITE)
        app.press("Profile")
        assertFalse(app.screen().contains(InviteManager.INVALID_INVITE))
    }

    @Test
    fun eachBadInvitationLinkShowsItsMessageAndAGoodPhotoClearsThePhotoError() = AppDriver().use { app ->
        app.open("challengeapp://invite/hello")
        app.signUp("ann@example.com")
        app.open("challengeapp://invite/hello")
        app.shows(InviteManager.INVALID_INVITE)

        app.press("Profile")
        // 1_048_577 is one byte over 1 MiB; the small photo runs second, so it also shows that a
        // good upload clears the earlier error.
        for ((name, size) in listOf("big" to 1_048_577, "small" to 100)) {
            app.press("Add Photo")
            val picked = Uri.parse("content://photos/$name")
            shadowOf(app.activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(ByteArray(size)))
            // Answers the picker that Add Photo started with the registered content URI, as a
            // gallery would.
            shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivityForResult.intent,
                Activity.RESULT_OK, Intent().setData(picked))
            // Lets the upload and its screen update finish before the screen is read.
            app.settle()
            assertEquals(name == "big", app.screen().contains("Profile photos must be 1 MB or smaller."))
        }
    }

    @Test
    fun decliningAnInvitationGoesBackToAListWithoutItsInvite() = AppDriver().use { app ->
        app.signUp("bob@example.com")
        app.signOut()
        app.signUp("ann@example.com")
        app.press("New Challenge")
        app.type("Challenge name", "Step Off")
        app.type("Search name or @username", "@bob")
        // Presses the search result to add that user to the challenge being created.
        app.press("bob")
        app.press("Continue")
        app.signOut()
        // Uses signIn, not signUp, because this account already saved its profile.
        app.signIn("bob@example.com")
        app.shows("Invites")
        app.press("Open Step Off")
        app.press("Decline")
        // The declined challenge still opens from the list; only the Invites section must go.
        app.shows("[New Challenge]", "[Open Step Off]")
        assertFalse(app.screen().contains("Invites"))
    }

    @Test
    fun theFormsMaximumCountsTheDaysAsTheCardDoes() = AppDriver().use { app ->
        app.signUp("ann@example.com")
        app.press("New Challenge")
        // Picks daily-limit scoring, which shows the limit field and the computed maximum.
        app.press("Daily limit")
        app.type("Daily limit", "500")
        val maximum = app.screen().single { it.startsWith("Challenge maximum: ") }.removePrefix("Challenge maximum: ")
        app.type("Challenge name", "Step Off")
        app.press("Continue")
        // The card must show the same maximum the form computed for the same limit.
        app.shows("500/day • $maximum max")
    }
}
