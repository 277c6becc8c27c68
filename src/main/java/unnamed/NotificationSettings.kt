package unnamed

/** The user's notification choices: reminders, and how pushes sound, vibrate and badge. */
data class NotificationSettings(
    @JvmField val enabled: Boolean = true,
    @JvmField val remindersEnabled: Boolean = true,
    @JvmField val sound: Boolean = true,
    @JvmField val vibrate: Boolean = true,
    @JvmField val badge: Boolean = true,
)
