package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * Reloads the caller's challenges on [scope]: stores them, the signed-in user and the current
 * instant, refreshes the open challenge from the new list, and schedules the reminders. A load
 * already running is left alone unless [force]; then no job is started and null is returned.
 */
fun loadChallengesCoroutine(
    scope: CoroutineScope,
    notifier: ChallengeNotifier,
    loadingState: MutableState<Boolean>,
    challengesState: MutableState<List<*>>,
    errorState: MutableState<String?>,
    userIdState: MutableState<String?>,
    settingsState: MutableState<NotificationSettings>,
    nowState: MutableState<Instant>,
    repository: ChallengeRepository,
    openChallengeState: MutableState<Challenge?>,
    force: Boolean,
): Job? {
    if (loadingState.value && !force) return null
    loadingState.value = true
    errorState.value = null
    return scope.launch {
        try {
            val challenges = repository.listChallenges()
            val userId = repository.currentUserId()
            challengesState.value = challenges
            userIdState.value = userId
            nowState.value = Instant.now()
            openChallengeState.value = openChallengeState.value?.let { open ->
                challenges.firstOrNull { it.id == open.id } ?: open
            }
            notifier.scheduleReminders(challenges, userId, settingsState.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = e.message ?: "Could not load challenges."
        } finally {
            loadingState.value = false
        }
    }
}
