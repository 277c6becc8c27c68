/*
 * Submits the user's golf round for the challenge, with strokes, the chosen verifier and the play
 * time packed into one JSON card. On success it leaves editing, runs onSave and reloads the rounds
 * into the same states the score card reads. isSubmitting covers the whole call, and a failure's
 * message lands in errorMessage.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException

/**
 * "Submit for verification": sends the user's golf round (strokes, verifier and when it was played
 * in strokes_json, the notes), then leaves editing, refreshes the challenge and reloads the rounds.
 */
class SubmitCallback(
    private val currentUserId: String?,
    private val strokes: Int?,
    private val scope: CoroutineScope,
    private val verifierId: MutableState<String?>,
    private val isSubmitting: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val isEditing: MutableState<Boolean>,
    private val editingRound: MutableState<MyRoundData?>,
    private val repository: ChallengeRepository,
    private val challenge: Challenge,
    private val playedAt: Instant,
    private val onSave: () -> Unit,
    private val notesText: MutableState<String>,
    private val isParticipant: Boolean,
    private val rounds: MutableState<List<MyRoundData>>,
    private val roundsLoaded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // With no strokes entered, nothing is launched and no state changes.
        val strokes = strokes ?: return
        scope.launch {
            isSubmitting.value = true
            errorMessage.value = null
            try {
                // verifier_id goes in as JSON null when no verifier is chosen; played_at is the
                // Instant's ISO-8601 text.
                val card = buildJsonObject {
                    put("strokes", strokes)
                    put("verifier_id", verifierId.value)
                    put("played_at", playedAt.toString())
                }
                // When the challenge lacks them, course and tees are sent as empty strings and
                // holes as 18; the fifth argument is always null.
                repository.submitGolfRound(
                    challenge.id,
                    challenge.golfCourse.orEmpty(),
                    challenge.golfTees.orEmpty(),
                    challenge.golfHoles ?: 18,
                    null,
                    card.toString(),
                    notesText.value.trim().ifEmpty { null },
                )
                isEditing.value = false
                editingRound.value = null
                onSave()
                // A fresh ScoreCardEffect over the same states does the reload. It returns early
                // for a non-participant or with no user id, so the rounds are then left as they
                // were.
                ScoreCardEffect(scope, isParticipant, currentUserId, repository, challenge, rounds, roundsLoaded, errorMessage).reload()
            } catch (e: CancellationException) {
                // Cancellation is rethrown, not turned into an error message.
                throw e
            } catch (e: Exception) {
                errorMessage.value = e.message ?: "Could not submit the round."
            } finally {
                // Clears the submit state after success, failure or cancellation alike.
                isSubmitting.value = false
            }
        }
    }
}
