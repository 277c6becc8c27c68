/*
 * Sends the verifier's approve or reject for one round, then clears the open review, runs onSave
 * and reloads the rounds through the shared loader. isSubmitting is on for the whole call, and any
 * error message is left in errorMessage.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * The verifier's answer on a golf round ([approve] or reject, with the review note): closes the
 * review, refreshes the challenge and reloads the rounds.
 */
class RoundReview(
    private val scope: CoroutineScope,
    private val repository: ChallengeRepository,
    private val challenge: Challenge,
    private val round: MyRoundData,
    private val approve: Boolean,
    private val reviewNote: MutableState<String>,
    private val reviewedRound: MutableState<MyRoundData?>,
    private val isSubmitting: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val loader: ScoreCardEffect,
    private val onSave: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            isSubmitting.value = true
            errorMessage.value = null
            try {
                // A note that is blank after trimming is sent as null, so "  " reaches the
                // repository as null.
                repository.reviewGolfRound(challenge.id, round.playerId, round.id, approve, reviewNote.value.trim().ifEmpty { null })
                // The review is closed only after the call succeeds; on failure it stays open with
                // the note intact.
                reviewedRound.value = null
                onSave()
                loader.reload()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorMessage.value = e.message ?: "Could not review the round."
            } finally {
                // Runs after success, failure or cancellation, so the submit state never stays on.
                isSubmitting.value = false
            }
        }
    }
}
