/*
 * Posts the reminder that ChallengeNotifier scheduled once its alarm broadcast arrives, passing on
 * the title, body and challenge id taken from the intent.
 */
package com.dbarron.challenge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.ChallengeNotifier

/** Posts a reminder that ChallengeNotifier scheduled, when its alarm fires. */
class ChallengeNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action != "com.example.challenge.CHALLENGE_REMINDER") return
        // Any extra that is missing is passed on as null.
        ChallengeNotifier(context).postChallengeNotification(
            intent.getStringExtra("title"),
            intent.getStringExtra("body"),
            intent.getStringExtra("challenge_id"),
        )
    }
}
