package unnamed;

import java.time.Duration;
import java.util.List;

/** The length of a challenge's window; Custom takes its end from a picker. */
public enum ChallengeDuration {
    OneDay("1 Day", Duration.ofDays(1)),
    ThreeDays("3 Days", Duration.ofDays(3)),
    OneWeek("1 Week", Duration.ofDays(7)),
    TwoWeeks("2 Weeks", Duration.ofDays(14)),
    OneMonth("30 Days", Duration.ofDays(30)),
    Custom("Custom", null);

    public static final List<ChallengeDuration> ENTRIES = List.of(values());

    public final String label;
    public final Duration length;

    ChallengeDuration(String label, Duration length) {
        this.label = label;
        this.length = length;
    }
}
