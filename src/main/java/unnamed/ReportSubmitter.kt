/*
 * Sends a report for one target through the repository, using the chosen reason and comment. On
 * success it ends sending, clears the comment and shows a confirmation message. A failure puts its
 * message or a fallback into errorState, and cancellation is rethrown. loadingState becomes false
 * after every outcome.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

class ReportSubmitter(
    private val repository: ChallengeRepository,
    private val targetId: String,
    private val targetType: String,
    private val reasonState: MutableState<String?>,
    private val commentState: MutableState<String?>,
    private val sendingState: MutableState<Boolean?>,
    private val messageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean?>,
) {
    suspend operator fun invoke() {
        try {
            repository.reportChallenge(
                targetId,
                targetType,
                reasonState.value!!,
                commentState.value,
            )

            sendingState.value = false
            commentState.value = ""
            messageState.value = "Report received by Challenge support. You can also block this competitor from Safety options."
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            errorState.value = error.message ?: "Could not send report. Try again."
        } finally {
            loadingState.value = false
        }
    }
}
