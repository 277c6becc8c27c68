package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The caller's own profiles row: the same row as any profile summary. */
typealias ProfileDTO = ChallengeItem

/** A challenge_results row of the caller, with its challenge's format and metric. */
@Serializable
data class EntryDTO(
    @SerialName("is_winner") val isWinner: Boolean,
    @SerialName("is_tie") val isTie: Boolean,
    val verified: Boolean,
    val challenge: ChallengeRef? = null,
) {
    @Serializable
    data class ChallengeRef(@SerialName("challenge_type") val type: String? = null, val metric: String? = null)
}

/** The caller's record over all finished challenges, with a breakdown by format and metric. */
data class Stats(
    @JvmField val completed: Int,
    @JvmField val wins: Int,
    @JvmField val losses: Int,
    @JvmField val ties: Int,
    @JvmField val verifiedWins: Int,
    @JvmField val breakdown: List<GroupStats>,
)

data class GroupStats(
    @JvmField val itemTitle: String,
    @JvmField val metricLabel: String,
    @JvmField val total: Int,
    @JvmField val wins: Int,
    @JvmField val losses: Int,
    @JvmField val ties: Int,
    @JvmField val verifiedWins: Int,
)

data class DuelBreakdownKey(val itemTitle: String, val metricLabel: String)

@Serializable
data class AvatarUpdate(@SerialName("avatar_url") val avatarUrl: String?)

@Serializable
data class DisplayNameUpdate(@SerialName("display_name") val displayName: String, val username: String)

class UploadException(message: String) : Exception(message)

/** "most_steps" → "Most steps". */
fun prettifyKey(key: String): String = key.replace('_', ' ').replaceFirstChar { it.uppercase() }
