package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads a golf challenge's rounds into [rounds] (Refresh, and the score card's effect when it
 * shows); only for a participant. A failure leaves its message in [errorMessage].
 */
class ScoreCardEffect(
    private val scope: CoroutineScope,
    private val isParticipant: Boolean,
    private val currentUserId: String?,
    private val repository: ChallengeRepository,
    private val challenge: Challenge,
    private val rounds: MutableState<List<MyRoundData>>,
    private val roundsLoaded: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
) : () -> Unit {
    /** The load as an effect's block (LaunchedEffect). */
    val load: suspend CoroutineScope.() -> Unit = { reload() }

    override fun invoke() {
        scope.launch { reload() }
    }

    suspend fun reload() {
        if (!isParticipant || currentUserId == null) return
        errorMessage.value = null
        try {
            rounds.value = repository.listGolfRounds(challenge.id)
            roundsLoaded.value = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorMessage.value = e.message ?: "Could not load rounds."
        }
    }
}
