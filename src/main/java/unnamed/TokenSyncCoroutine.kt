/*
 * Bundles the UI state holders and repositories so that a single call syncs the stored token and
 * then reloads the challenges.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.time.Instant

class TokenSyncCoroutine(
    private val tokenState: MutableState<String?>,
    private val tokenRepository: TokenRepository,
    private val challengesState: MutableState<List<*>>,
    private val scope: CoroutineScope,
    private val notifier: ChallengeNotifier,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val userIdState: MutableState<String?>,
    private val settingsState: MutableState<NotificationSettings>,
    private val nowState: MutableState<Instant>,
    private val repository: ChallengeRepository,
    private val openChallengeState: MutableState<Challenge?>
) {
    suspend operator fun invoke() {
        // Without a stored token, nothing is synced or reloaded.
        val token = tokenState.value ?: return
        tokenRepository.sync(challengesState.value as List<Any>, token, false)
        // The reload starts only after the suspending sync returns, so a sync that throws skips
        // the reload.
        loadChallengesCoroutine(scope, notifier, loadingState, challengesState, errorState, userIdState, settingsState, nowState, repository, openChallengeState, false)
    }
}
