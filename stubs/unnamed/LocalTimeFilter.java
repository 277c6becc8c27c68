// Stands in for Health Connect's TimeRangeFilter between two local date-times.
package unnamed;

import java.time.LocalDateTime;

public final class LocalTimeFilter extends TimeFilter {
    public final LocalDateTime start;
    public final LocalDateTime end;

    public LocalTimeFilter(LocalDateTime start, LocalDateTime end) {
        this.start = start;
        this.end = end;
    }
}
