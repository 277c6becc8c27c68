// Stands in for Health Connect's TimeRangeFilter between two instants.
package unnamed;

import java.time.Instant;

public final class InstantTimeFilter extends TimeFilter {
    public final Instant start;
    public final Instant end;

    public InstantTimeFilter(Instant start, Instant end) {
        this.start = start;
        this.end = end;
    }
}
