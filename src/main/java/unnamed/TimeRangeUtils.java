/*
 * Shifts time ranges back a day and turns them into filters. Ranges with a local time become
 * local-time filters; all others become instant filters with missing ends filled in.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Objects;

public abstract class TimeRangeUtils {
    public static final Duration ONE_DAY = Duration.ofDays(1);

    /**
     * Moves start and local time one day earlier and keeps end; null parts stay null.
     */
    public static final TimeRange withOneDayEarlier(TimeRange range) {
        return new TimeRange(
                (range.start != null) ? range.start.minus(ONE_DAY) : null,
                range.end,
                (range.localTime != null) ? range.localTime.minus(ONE_DAY) : null
        );
    }

    public static final TimeFilter toFilter(TimeRange range) {
        LocalDateTime localTime = range.localTime;
        if (localTime == null) {
            if (localTime == null) {
                // A missing start becomes the epoch and a missing end the current instant, so the
                // instant filter gets both bounds.
                Instant start = (range.start == null) ? Instant.EPOCH : range.start;
                Instant end = (range.end == null) ? Instant.now() : range.end;
                return new InstantTimeFilter(Objects.requireNonNull(start), Objects.requireNonNull(end));
            }
            Logger.error("TimeRangeFilter should be based on instant time");
            return null;
        }
        if (localTime != null) {
            LocalDateTime start = (localTime == null) ? LocalDateTime.ofInstant(Instant.EPOCH, ZoneOffset.MIN) : localTime;
            // The local filter runs from the range's local time to one day past now, taken at the
            // largest zone offset; the range's start and end are not used here.
            LocalDateTime end = LocalDateTime.ofInstant(Instant.now().plus(Duration.ofDays(1)), ZoneOffset.MAX);
            return new LocalTimeFilter(Objects.requireNonNull(start), Objects.requireNonNull(end));
        }
        Logger.error("TimeRangeFilter should be based on local time");
        return null;
    }
}
