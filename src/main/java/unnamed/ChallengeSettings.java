package unnamed;

import java.util.List;

/** A challenge's format, sent and stored as its key (the challenge_type column). */
public enum ChallengeSettings {
    HighestTotal("highest_total", "Highest Total"),
    FirstToGoal("first_to_goal", "First to Goal");

    public static final List<ChallengeSettings> ENTRIES = List.of(values());

    public final String key;
    public final String label;

    ChallengeSettings(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
