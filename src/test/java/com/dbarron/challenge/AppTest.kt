package com.dbarron.challenge

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private fun AppDriver.shows(vararg texts: String) =
        assertTrue(screen().joinToString("\n"), screen().containsAll(texts.toList()))

    private fun AppDriver.signIn(email: String) {
        type("Email", email)
        press("Email me a sign-in link")
        openEmail(email)
    }

    @Test
    fun signsInCreatesAndOpensAChallengeSwitchesTabsAndSignsOut() = AppDriver().use { app ->
        app.shows("Email: ", "[Continue with Google]")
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
        app.signIn("ann@example.com")
        app.press("Save Profile")
        app.press("New Challenge")
        app.type("Challenge name", "Step Off")
        app.press("Continue")
        app.press("Share invitation")
        val shared = shadowOf(app.activity.application).nextStartedActivity
            .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Regex("challengeapp://invite/[0-9a-f-]+").find(shared)!!.value
        app.press("Profile")
        app.press("Sign Out")

        app.open(link)
        app.shows("Join a challenge")
        app.signIn("bob@example.com")
        app.press("Save Profile")
        app.press("Continue")
        app.shows("Step Off", "[Open Step Off]")
    }
}
