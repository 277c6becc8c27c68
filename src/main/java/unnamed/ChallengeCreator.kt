/*
 * Creates a challenge from Compose state plus fixed settings in one suspend call. invoke sets
 * creatingState to true and clears errorState, turns the chosen date, time and length into start
 * and end instants in zoneId, and builds the repository request inside runCatching. On success the
 * callback receives the string that createChallenge returns. On failure the message, or a fallback
 * text, goes to errorState. creatingState goes back to false after either outcome.
 */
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
    private val repository: ChallengeRepository,
    private val title: String,
    private val isFirstToGoal: Boolean,
    private val goal: Double?,
    private val isGolf: Boolean,
    private val isFriendApproval: Boolean,
    private val hasDailyCap: Boolean,
    private val dailyCap: Double?,
    private val formatState: MutableState<ChallengeSettings?>,
    private val metricState: MutableState<ChallengeOptions?>,
    private val participantsState: MutableState<List<ChallengeItem>>,
    private val challengeTypeState: MutableState<ChallengeType?>,
    private val golfCourseState: MutableState<String>,
    private val golfHolesState: MutableState<Int>,
    private val golfTeesState: MutableState<String>,
    private val callback: (String) -> Unit,
) {
    suspend operator fun invoke() {
        creatingState.value = true
        errorState.value = null
        // Start and end are computed outside runCatching, so exceptions thrown here reach the
        // caller instead of errorState.
        val start = ChallengeUseCase.startDateTime(dateState, timeState).atZone(zoneId).toInstant()
        val end = ChallengeUseCase.endDateTime(dateState, timeState, lengthState, endDateState).atZone(zoneId).toInstant()
        val result = runCatching {
            val format = formatState.value
            val metric = metricState.value
            // Instant.toString gives ISO-8601 text in UTC, ending in Z, whatever zoneId was.
            val startText = start.toString()
            val endText = end.toString()
            val participantIds = participantsState.value.map { it.id }
            // Goal and daily cap are sent only when their flag is set; otherwise they are null
            // even if a value exists.
            val goalValue = if (isFirstToGoal) goal else null
            // The chosen challenge type is sent only for one-week challenges that are neither golf
            // nor friend-approved; all others use Total.
            val challengeType = if (lengthState.value == ChallengeDuration.OneWeek && !isGolf && !isFriendApproval) {
                challengeTypeState.value
            } else {
                ChallengeType.Total
            }
            val dailyCapValue = if (hasDailyCap) dailyCap else null
            val scoringMode = if (isFriendApproval) {
                "friend_approval"
            } else {
                "health"
            }
            // These three fields are sent only for golf; the texts are trimmed, and otherwise all
            // three are null.
            val golfCourse = if (isGolf) golfCourseState.value.trim() else null
            val golfHoles = if (isGolf) golfHolesState.value else null
            val golfTees = if (isGolf) golfTeesState.value.trim() else null
            // The timezone sent is the device default zone id, which can differ from the zoneId
            // used for the instants.
            val timezone = ZoneId.systemDefault().id
            // A null format, metric or challenge type fails its !! here and is handled like any
            // other failure below.
            repository.createChallenge(
                title,
                format!!,
                metric!!,
                startText,
                endText,
                participantIds,
                goalValue,
                challengeType!!,
                dailyCapValue,
                timezone,
                scoringMode,
                golfCourse,
                golfHoles,
                golfTees,
            )
        }
        result.onSuccess { callback(it) }
        val e = result.exceptionOrNull()
        if (e != null) {
            // Cancellation is rethrown so the coroutine stops rather than showing an error;
            // creatingState is not reset in that case.
            if (e is CancellationException) {
                throw e
            }
            errorState.value = e.message ?: "Could not create challenge."
        }
        creatingState.value = false
    }
}
