package unnamed;

import java.util.List;

/** What a challenge measures (the metric column). The order is relied on by ordinal. */
public enum ChallengeOptions {
    Steps("steps", "Steps"),
    Distance("distance", "Distance"),
    Workouts("workouts", "Workouts"),
    ActivityPoints("activity_points", "Activity points"),
    Custom("custom", "Custom"),
    Golf("golf", "Golf");

    public static final List<ChallengeOptions> ENTRIES = List.of(values());

    public final String key;
    public final String label;

    ChallengeOptions(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
