package com.dbarron.challenge

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: runs the backend stand-in and MainActivity under Robolectric, then
 * the steps in -Dapp.steps ("|" between them), printing what the screen shows after each:
 *   type:<field>=<text>   press:<button>   link:<uri>   email:<address> (open the emailed link)
 *   browse (the browser's part of "Continue with Google")
 *   reminder (fire the first reminder set, then tap its notification while the app is closed)
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun run() = AppDriver().use { app ->
        show("start", app)
        for (step in System.getProperty("app.steps", "").split('|').map(String::trim).filter(String::isNotEmpty)) {
            val (verb, argument) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "type" -> argument.split('=', limit = 2).let { app.type(it[0], it.getOrElse(1) { "" }) }
                "press" -> app.press(argument)
                "link" -> app.open(argument)
                "email" -> app.openEmail(argument)
                "browse" -> app.browse()
                "reminder" -> app.tapReminder()
                else -> error("Unknown step \"$step\"")
            }
            show(step, app)
        }
    }

    private fun show(step: String, app: AppDriver) {
        println("== $step")
        app.screen().forEach { println("  $it") }
    }
}
