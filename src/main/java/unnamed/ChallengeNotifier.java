/*
 * Posts challenge notifications and schedules reminder alarms for challenges. The constructor
 * registers the "challenge_competition" channel. postChallengeNotification and postNotificationNow
 * both go through showNotification, which builds a notification that opens MainActivity.
 * scheduleReminders first cancels every alarm whose key was recorded in shared preferences. It
 * then schedules start, one-hour-left and end alarms for each active challenge the user accepted,
 * and stores the new keys so the next call can cancel them. Alarms and notifications are
 * identified by the hashCode of a string key, so the same key always gives the same request code
 * or notification id.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.dbarron.challenge.ChallengeNotificationReceiver;
import com.dbarron.challenge.MainActivity;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ChallengeNotifier {
    public final AlarmManager alarmManager;
    public final Context appContext;
    public final NotificationManager notificationManager;
    public final SharedPreferences preferences;

    public ChallengeNotifier(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.notificationManager = applicationContext.getSystemService(NotificationManager.class);
        this.alarmManager = applicationContext.getSystemService(AlarmManager.class);
        this.preferences = applicationContext.getSharedPreferences("challenge_notification_runtime", 0);
        NotificationChannel notificationChannel = new NotificationChannel("challenge_competition", "Challenge updates", 3);
        notificationChannel.setDescription("Challenge reminders, competitive updates, and results");
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public final boolean canPostNotifications() {
        // Below API 33 the method answers true without any check; from API 33 on, the result of
        // checking POST_NOTIFICATIONS decides.
        return Build.VERSION.SDK_INT < 33 || this.appContext.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0;
    }

    public final void cancelScheduledReminders() {
        // The empty set is the default when no ids have been stored, and a null result also falls
        // back to it.
        Set reminderIds = SetsKt.emptySet();
        Set<String> stringSet = this.preferences.getStringSet("scheduled_reminder_ids", reminderIds);
        if (stringSet != null) {
            reminderIds = stringSet;
        }
        Iterator it = CollectionsKt.toSet(reminderIds).iterator();
        while (it.hasNext()) {
            String reminderId = (String) it.next();
            // The rebuilt Intent has the same component and action as the one in scheduleReminder,
            // and the request code is the same key hash, so the lookup finds that PendingIntent.
            // Extras take no part in PendingIntent matching, so leaving them out does not matter.
            Intent intent = new Intent(this.appContext, ChallengeNotificationReceiver.class).setAction("com.example.challenge.CHALLENGE_REMINDER");
            PendingIntent broadcast = PendingIntent.getBroadcast(this.appContext, reminderId.hashCode(), intent, 201326592);
            this.alarmManager.cancel(broadcast);
            broadcast.cancel();
        }
        // The stored ids are removed only after every alarm has been cancelled, so a second call
        // finds nothing left to cancel.
        this.preferences.edit().remove("scheduled_reminder_ids").apply();
    }

    public final void postChallengeNotification(String title, String body, String challengeId) {
        String key = challengeId;
        // Without a challenge id the key is title + "|" + body, for example "Win|Go". Posts with
        // equal title and body then share a notification id and replace each other instead of
        // stacking.
        if (key == null) {
            key = StringFormat.concat(title, "|", body);
        }
        showNotification(key.hashCode(), title, body, challengeId);
    }

    public final void postNotificationNow(String title, String body) {
        // Masking keeps the low 31 bits of the current time, so the id is never negative. Two
        // calls in the same millisecond get the same id.
        showNotification((int) (System.currentTimeMillis() & 0x7fffffffL), title, body, null);
    }

    public final void scheduleReminder(String reminderId, String challengeId, String title, String body, long triggerAtMillis) {
        // A trigger time that is now or already past is dropped without scheduling an alarm and
        // without raising an error.
        if (triggerAtMillis <= System.currentTimeMillis()) {
            return;
        }
        Context context = this.appContext;
        Intent intent = new Intent(context, ChallengeNotificationReceiver.class).setAction("com.example.challenge.CHALLENGE_REMINDER").putExtra("title", title).putExtra("body", body).putExtra("challenge_id", challengeId);
        // The request code is the hash of reminderId, which is the same value
        // cancelScheduledReminders rebuilds from the stored keys.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, reminderId.hashCode(), intent, 201326592);
        // setAndAllowWhileIdle lets the alarm fire while the device is idle, but its timing is
        // inexact.
        this.alarmManager.setAndAllowWhileIdle(0, triggerAtMillis, broadcast);
    }

    public final void scheduleReminders(List challenges, String userId, NotificationSettings settings) {
        Long endMillis;
        String rankText;
        // Cancelling comes before the settings and permission check, so turning reminders off or
        // losing the permission still clears earlier alarms.
        cancelScheduledReminders();
        if (!settings.enabled || !settings.remindersEnabled || !canPostNotifications()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        LinkedHashSet scheduledKeys = new LinkedHashSet();
        Iterator it = challenges.iterator();
        while (it.hasNext()) {
            Challenge challenge = (Challenge) it.next();
            // Reminders are made only for challenges whose status is neither "completed" nor
            // "cancelled" and that the user has accepted.
            if (!Intrinsics.areEqual(challenge.status, "completed") && !Intrinsics.areEqual(challenge.status, "cancelled") && CompetitionUtils.isAccepted(challenge, userId)) {
                String challengeTitle = challenge.title;
                String challengeId = challenge.id;
                Long startMillis = CompetitionUtils.parseEpochMillis(challenge.startsAt);
                // A start reminder is set only if the challenge starts more than 5 seconds from
                // now. A challenge starting in 3 seconds gets none.
                if (startMillis != null && startMillis.longValue() > currentTimeMillis + 5000) {
                    String startKey = StringFormat.concat("challenge.reminder.", challengeId, ".start");
                    scheduleReminder(startKey, challenge.id, "Challenge starts now", challengeTitle + " has begun.", startMillis.longValue());
                    scheduledKeys.add(startKey);
                }
                String endsAt = challenge.endsAt;
                if (endsAt != null && (endMillis = CompetitionUtils.parseEpochMillis(endsAt)) != null) {
                    long endTime = endMillis.longValue();
                    if (endTime > currentTimeMillis) {
                        // The one-hour reminder needs more than 3600000 ms left, and it fires at
                        // endTime - 3600000. For a challenge ending 90 minutes from now, it fires
                        // in 30 minutes.
                        if (endTime - currentTimeMillis > 3600000) {
                            Iterator rankIterator = CompetitionUtils.rankedCompetitors(challenge).iterator();
                            // rank is the zero-based position of userId in the ranked competitors,
                            // or -1 if the user is absent. It is shown 1-based, so index 2 gives "
                            // You're currently #3.", and an absent user gets no rank text.
                            int rank = 0;
                            while (true) {
                                if (!rankIterator.hasNext()) {
                                    rank = -1;
                                    break;
                                } else if (Intrinsics.areEqual(((Participant) rankIterator.next()).userId, userId)) {
                                    break;
                                } else {
                                    rank++;
                                }
                            }
                            if (rank >= 0) {
                                rankText = TextFormatKt.surround(rank + 1, " You're currently #", ".");
                            } else {
                                rankText = "";
                            }
                            String oneHourKey = StringFormat.concat("challenge.reminder.", challengeId, ".one-hour");
                            scheduleReminder(oneHourKey, challenge.id, "1 hour left", challengeTitle + " ends in one hour." + rankText, endTime - 3600000);
                            scheduledKeys.add(oneHourKey);
                        }
                        // The end reminder is set for any future end time, even when less than an
                        // hour remains.
                        String endKey = StringFormat.concat("challenge.reminder.", challengeId, ".end");
                        scheduleReminder(endKey, challenge.id, "Time's up", challengeTitle + " is over. Open Challenge to see the final results.", endTime);
                        scheduledKeys.add(endKey);
                    }
                }
            }
        }
        // Only the keys scheduled in this call are stored, and they replace the previous set.
        this.preferences.edit().putStringSet("scheduled_reminder_ids", scheduledKeys).apply();
    }

    public final void showNotification(int id, String title, String body, String challengeId) {
        boolean canPostNotifications = canPostNotifications();
        // Without permission nothing is posted and no error is raised.
        if (canPostNotifications) {
            // Creating a channel that already exists keeps the user's settings for it, and
            // creating it again here restores it if it was deleted.
            NotificationChannel notificationChannel = new NotificationChannel("challenge_competition", "Challenge updates", 3);
            notificationChannel.setDescription("Challenge reminders, competitive updates, and results");
            NotificationManager notificationManager = this.notificationManager;
            notificationManager.createNotificationChannel(notificationChannel);
            Context context = this.appContext;
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(603979776);
            if (challengeId != null) {
                intent.putExtra("challenge_id", challengeId);
            }
            // The notification id doubles as the request code, so notifications with different ids
            // get separate PendingIntents and their challenge_id extras stay apart.
            PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, 201326592);
            Notification notification = new Notification.Builder(context, "challenge_competition").setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).setContentText(body).setStyle(new Notification.BigTextStyle().bigText(body)).setAutoCancel(true).setContentIntent(contentIntent).build();
            notificationManager.notify(id, notification);
        }
    }
}
