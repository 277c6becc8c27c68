package unnamed;

import androidx.compose.runtime.MutableState;

/** Reads of the forms' states. */
public final class FormStateKt {
    private FormStateKt() {
    }

    /** Whether a form's busy state (a Boolean) is set. */
    public static boolean isSubmitting(MutableState state) {
        return (Boolean) state.getValue();
    }

    /** The name a profile shows: its display name, else its username, else "Player". */
    public static String displayName(ChallengeItem profile) {
        if (profile != null && profile.displayName != null) return profile.displayName;
        return profile != null && profile.username != null ? profile.username : "Player";
    }

    /** The name of the challenge's participant with this user id. */
    public static String displayName(Challenge challenge, String userId) {
        for (Participant participant : challenge.participants) {
            if (participant.userId.equals(userId)) return displayName(participant.profile);
        }
        return displayName((ChallengeItem) null);
    }
}
