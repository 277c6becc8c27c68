package unnamed;

import java.util.List;

/** How scores add up (the scoring_mode column): a plain total, or a total capped per day. */
public enum ChallengeType {
    Total("total", "Total"),
    DailyLimit("daily_cap", "Daily limit");

    public static final List<ChallengeType> ENTRIES = List.of(values());

    public final String key;
    public final String label;

    ChallengeType(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
