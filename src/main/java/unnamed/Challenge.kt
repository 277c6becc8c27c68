package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One row of the challenges select in [ChallengeRepository.listChallenges], with its embeds. */
@Serializable
data class Challenge(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField @SerialName("challenge_type") val challengeType: String,
    @JvmField val metric: String,
    @JvmField val verification: String? = null,
    @JvmField val goal: Double? = null,
    @JvmField @SerialName("starts_at") val startsAt: String,
    @JvmField @SerialName("ends_at") val endsAt: String? = null,
    @JvmField val status: String,
    @JvmField @SerialName("scoring_mode") val scoringMode: String? = null,
    @JvmField @SerialName("daily_cap") val dailyCap: Double? = null,
    @JvmField @SerialName("scoring_version") val scoringVersion: Int = 1,
    @JvmField @SerialName("time_zone") val timeZone: String? = null,
    @JvmField @SerialName("sync_deadline_at") val syncDeadlineAt: String? = null,
    @JvmField @SerialName("golf_course") val golfCourse: String? = null,
    @JvmField @SerialName("golf_holes") val golfHoles: Int? = null,
    @JvmField @SerialName("golf_tees") val golfTees: String? = null,
    @JvmField val creator: ChallengeItem,
    @JvmField @SerialName("challenge_participants") val participants: List<Participant> = emptyList(),
    @JvmField @SerialName("challenge_results") val results: List<CompetitionEntry> = emptyList(),
)

/** A challenge_participants row. */
@Serializable
data class Participant(
    @JvmField @SerialName("user_id") val userId: String,
    @JvmField @SerialName("participant_status") val participantStatus: String,
    @JvmField val score: Double = 0.0,
    @JvmField @SerialName("verified_score") val verifiedScore: Double? = null,
    @JvmField @SerialName("verified_source") val verifiedSource: String? = null,
    @JvmField @SerialName("last_synced_at") val lastSyncedAt: String? = null,
    @JvmField val profile: ChallengeItem? = null,
)

/** A challenge_results row. */
@Serializable
data class CompetitionEntry(
    @JvmField @SerialName("user_id") val userId: String,
    @JvmField @SerialName("final_score") val finalScore: Double = 0.0,
    @JvmField val placement: Int? = null,
    @JvmField @SerialName("is_winner") val isWinner: Boolean = false,
    @JvmField @SerialName("is_tie") val isTie: Boolean = false,
    @JvmField val verified: Boolean = false,
    @JvmField @SerialName("verified_source") val verifiedSource: String? = null,
    @JvmField val profile: ChallengeItem? = null,
)

/** A profile summary: a challenge's creator, a participant, a search result. */
@Serializable
data class ChallengeItem(
    @JvmField val id: String,
    @JvmField @SerialName("display_name") val displayName: String? = null,
    @JvmField val username: String? = null,
    @JvmField @SerialName("avatar_url") val avatarUrl: String? = null,
)
