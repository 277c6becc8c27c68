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

    /** The display name of a challenge's participant or creator, by user id. */
    public static String playerName(Challenge challenge, String userId) {
        for (Participant participant : challenge.participants) {
            if (participant.userId.equals(userId)) {
                return profileName(participant.profile);
            }
        }
        return profileName(challenge.creator.id.equals(userId) ? challenge.creator : null);
    }

    /** A profile's display name, else its username, else "Player". */
    static String profileName(ChallengeItem profile) {
        if (profile != null && profile.displayName != null && !profile.displayName.isBlank()) {
            return profile.displayName;
        }
        return profile != null && profile.username != null ? profile.username : "Player";
    }
}
