package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of challenge_list_blocks: someone the caller blocked. */
@Serializable
data class ChallengeBlock(
    @JvmField @SerialName("blocked_id") val blockedId: String,
    @JvmField @SerialName("display_name") val displayName: String? = null,
    @JvmField val username: String? = null,
)

/** A row of list_my_rivals: one of the caller's rivals for a timeframe. */
@Serializable
data class Rival(
    @JvmField @SerialName("user_id") val userId: String,
    @JvmField @SerialName("display_name") val displayName: String? = null,
    @JvmField val username: String? = null,
    @JvmField val timeframe: String,
)

/** What preview_challenge_invite tells about an invitation code before joining. */
@Serializable
data class ChallengeInvitePreview(
    @JvmField @SerialName("challenge_id") val challengeId: String,
    @JvmField val title: String,
    @JvmField val metric: String,
    @JvmField @SerialName("creator_name") val creatorName: String? = null,
    @JvmField @SerialName("starts_at") val startsAt: String,
    @JvmField @SerialName("ends_at") val endsAt: String? = null,
)

/** A golf round from list_golf_rounds. */
@Serializable
data class MyRoundData(
    @JvmField val id: String,
    @JvmField @SerialName("user_id") val playerId: String,
    @JvmField @SerialName("verifier_id") val verifierId: String? = null,
    @JvmField val status: String,
    @JvmField val strokes: Int,
    @JvmField @SerialName("played_at") val playedAt: String,
    @JvmField val notes: String? = null,
    @JvmField val review: String? = null,
)

/** One recorded health value, with the number of samples it sums when known. */
data class HealthSample(@JvmField val value: Double, @JvmField val count: Int?)
