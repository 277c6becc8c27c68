/*
 * These Robolectric tests cover ChallengeNotifier and ChallengeNotificationReceiver. They check
 * that a posted notification opens its challenge, and that reminder alarms are scheduled only for
 * a live challenge the user has accepted. They also check that the ids of those alarms are kept in
 * shared preferences, that cancelling them leaves no alarms, and that the receiver posts only the
 * reminder intents it recognises. Results are read back through the shadows of NotificationManager
 * and AlarmManager rather than through the notifier itself.
 */
package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.dbarron.challenge.ChallengeNotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class ChallengeNotifierTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Both are getters, so each read asks for the shadow again and sees what has been posted or
     * scheduled up to that moment.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    @Before
    fun grant() {
        // The notification permission is granted before every test so that posting a notification
        // can go through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * The challenge starts 600 s from now and ends three hours from now, so all three reminder
     * times lie in the future. User u1 has the given status and scores 400 against u2's 900, which
     * ranks u1 second.
     */
    private fun challenge(status: String, me: String) = Challenge(
        id = "c1", title = "Step Off", challengeType = "highest_total", metric = "steps",
        startsAt = Instant.now().plusSeconds(600).toString(), endsAt = Instant.now().plusSeconds(3 * 3600).toString(),
        status = status, creator = ChallengeItem("u2"),
        participants = listOf(
            Participant("u2", "accepted", score = 900.0),
            Participant("u1", me, score = 400.0),
        ),
    )

    @Test
    fun postsANotificationThatOpensTheChallenge() {
        ChallengeNotifier(context).postChallengeNotification("Time's up", "Step Off is over.", "c1")
        // single() fails unless exactly one notification was posted.
        val posted = notifications.allNotifications.single()
        assertEquals("Time's up", shadowOf(posted).contentTitle)
        assertEquals("challenge_competition", posted.channelId)
        // savedIntent is the Intent wrapped by the content PendingIntent, which is what a tap on
        // the notification would deliver.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals("c1", opened.getStringExtra("challenge_id"))
    }

    @Test
    fun schedulesThreeRemindersForAnAcceptedChallengeAndCancelsThem() {
        val notifier = ChallengeNotifier(context)
        notifier.scheduleReminders(listOf(challenge("active", "accepted")), "u1", NotificationSettings())
        // The map is keyed by title, so two alarms with the same title would collapse into one
        // key. The three expected keys therefore show three distinct reminders: at the start, one
        // hour before the end, and at the end.
        val bodies = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
            .associate { it.getStringExtra("title") to it.getStringExtra("body") }
        assertEquals(setOf("Challenge starts now", "1 hour left", "Time's up"), bodies.keys)
        // The rank "#2" comes from the participants' scores: 400 for u1 is below 900 for u2.
        assertEquals("Step Off ends in one hour. You're currently #2.", bodies["1 hour left"])
        // Mode 0 is MODE_PRIVATE. The stored set holds one id per scheduled reminder, which is how
        // cancelling finds the alarms later.
        val stored = context.getSharedPreferences("challenge_notification_runtime", 0).getStringSet("scheduled_reminder_ids", null)
        assertEquals(3, stored!!.size)

        notifier.cancelScheduledReminders()
        assertTrue(alarms.scheduledAlarms.isEmpty())

        // Not accepted, finished, or reminders off: nothing is scheduled.
        notifier.scheduleReminders(listOf(challenge("active", "invited")), "u1", NotificationSettings())
        notifier.scheduleReminders(listOf(challenge("completed", "accepted")), "u1", NotificationSettings())
        notifier.scheduleReminders(listOf(challenge("active", "accepted")), "u1", NotificationSettings(remindersEnabled = false))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun receiverPostsTheReminderItIsGiven() {
        // A reminder arrives as an intent with this action and carries its title, body and
        // challenge id as extras.
        val intent = Intent("com.example.challenge.CHALLENGE_REMINDER")
            .putExtra("title", "1 hour left").putExtra("body", "Soon over.").putExtra("challenge_id", "c9")
        ChallengeNotificationReceiver().onReceive(context, intent)
        // An intent with any other action is ignored, so the single() below still finds exactly
        // one notification.
        ChallengeNotificationReceiver().onReceive(context, Intent("other"))
        val posted = notifications.allNotifications.single()
        assertEquals("Soon over.", shadowOf(posted).contentText)
    }
}
