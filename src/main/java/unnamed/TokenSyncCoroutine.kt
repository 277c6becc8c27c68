package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.time.Instant

class TokenSyncCoroutine(
    private val tokenState: MutableState<String?>,
    private val tokenRepository: TokenRepository,
    private val listState: MutableState<List<*>>,
    private val scope: CoroutineScope,
    private val notifier: ChallengeNotifier,
    private val stateF: MutableState<Boolean>,
    private val stateG: MutableState<String?>,
    private val stateHolder: MutableState<String?>,
    private val stateI: MutableState<NotificationSettings>,
    private val stateJ: MutableState<Instant>,
    private val channel: ChallengeRepository,
    private val stateL: MutableState<Challenge?>
) {
    suspend operator fun invoke() {
        // A null token ends the call before both the sync and the challenge reload, so neither
        // runs without a token.
        val token = tokenState.value ?: return
        val list = listState.value
        tokenRepository.sync(list as List<Any>, token, false)
        loadChallengesCoroutine(scope, notifier, stateF, listState, stateG, stateHolder, stateI, stateJ, channel, stateL, false)
    }
}
