package unnamed

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** The window a new challenge runs in, from the form's choices. */
object ChallengeUseCase {
    /** The chosen start day and time; today and now (to the minute) where none is chosen. */
    @JvmStatic
    fun startDateTime(dateState: MutableState<LocalDate?>, timeState: MutableState<LocalTime?>): LocalDateTime =
        LocalDateTime.of(
            dateState.value ?: LocalDate.now(),
            timeState.value ?: LocalTime.now().withSecond(0).withNano(0),
        )

    /** The start plus the chosen length; for Custom, the chosen end day at the start's time. */
    @JvmStatic
    fun endDateTime(
        dateState: MutableState<LocalDate?>,
        timeState: MutableState<LocalTime?>,
        lengthState: MutableState<ChallengeDuration?>,
        endDateState: MutableState<LocalDate?>,
    ): LocalDateTime {
        val start = startDateTime(dateState, timeState)
        return endTime(start, lengthState.value, endDateState.value?.atTime(start.toLocalTime()))
    }

    /** The end of a window from [start]: its [length]'s span, or [customEnd] (a week without one). */
    @JvmStatic
    fun endTime(start: LocalDateTime, length: ChallengeDuration?, customEnd: LocalDateTime?): LocalDateTime =
        length?.length?.let { start.plus(it) } ?: customEnd ?: start.plusDays(7)
}
