package unnamed

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.concurrent.CancellationException

class ChallengeCreator(
    private val zoneId: ZoneId,
    private val creatingState: MutableState<Boolean?>,
    private val errorState: MutableState<String?>,
    private val dateState: MutableState<LocalDate?>,
    private val timeState: MutableState<LocalTime?>,
    private val lengthState: MutableState<ChallengeDuration?>,
    private val endDateState: MutableState<LocalDate?>,
    private val client: ChallengeRepository,
    private val title: String,
    private val isFriendChallenge: Boolean,
    private val handicap: Double?,
    private val hasSpecifiedDuration: Boolean,
    private val isPrivate: Boolean,
    private val hasMaxParticipants: Boolean,
    private val maxParticipants: Double?,
    private val sportState: MutableState<ChallengeSettings?>,
    private val optionsState: MutableState<ChallengeOptions?>,
    private val photosState: MutableState<List<ChallengeItem>>,
    private val durationState: MutableState<ChallengeType?>,
    private val prohibitionsState: MutableState<String>,
    private val intervalState: MutableState<Int>,
    private val extraState: MutableState<String>,
    private val callback: (String) -> Unit,
) {
    suspend operator fun invoke() {
        creatingState.value = true
        errorState.value = null
        // Computed outside runCatching, so a failure here propagates instead of filling
        // errorState.
        val start = ChallengeUseCase.startDateTime(dateState, timeState).atZone(zoneId).toInstant()
        val end = ChallengeUseCase.endDateTime(dateState, timeState, lengthState, endDateState).atZone(zoneId).toInstant()
        val result = runCatching {
            val sport = sportState.value
            val options = optionsState.value
            // Instant.toString gives ISO-8601 in UTC with a trailing Z.
            val startText = start.toString()
            val endText = end.toString()
            val photoIds = photosState.value.map { it.id }
            val handicapValue = if (isFriendChallenge) handicap else null
            // The chosen duration is sent only for one-week public challenges without a specified
            // duration; all others use Total.
            val duration = if (lengthState.value == ChallengeDuration.OneWeek && !hasSpecifiedDuration && !isPrivate) {
                durationState.value
            } else {
                ChallengeType.Total
            }
            val maxCount = if (hasMaxParticipants) maxParticipants else null
            val category = if (isPrivate) {
                "friend_approval"
            } else {
                "health"
            }
            // These three fields are sent only with a specified duration; the texts are trimmed,
            // and otherwise all three are null.
            val prohibitions = if (hasSpecifiedDuration) prohibitionsState.value.trim() else null
            val interval = if (hasSpecifiedDuration) intervalState.value else null
            val extra = if (hasSpecifiedDuration) extraState.value.trim() else null
            // The device zone is sent, which can differ from zoneId used for start and end.
            val timezone = ZoneId.systemDefault().id
            client.createChallenge(
                title,
                sport!!,
                options!!,
                startText,
                endText,
                photoIds,
                handicapValue,
                duration!!,
                maxCount,
                timezone,
                category,
                prohibitions,
                interval,
                extra,
            )
        }
        result.onSuccess { callback(it) }
        val e = result.exceptionOrNull()
        if (e != null) {
            // runCatching also catches cancellation, so it is rethrown here to keep the coroutine
            // cancelled.
            if (e is CancellationException) {
                throw e
            }
            errorState.value = e.message ?: "Could not create challenge."
        }
        creatingState.value = false
    }
}
