/*
 * kotlinx.serialization writes each property under its SerialName, so the JSON keys are snake_case
 * while the Kotlin names stay camelCase. Properties without a SerialName keep their own name as
 * the key.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The RPC bodies: each class encodes to the JSON object whose fields are the function's arguments.

@Serializable
data class RivalsRequest(@SerialName("challenge_id") val challengeId: String, val timeframe: String)

/**
 * The timeframe is a free string here, as in RivalsRequest, and is_rival is sent as a JSON
 * boolean.
 */
@Serializable
data class RivalRequest(
    val timeframe: String,
    @SerialName("target_user_id") val targetUserId: String,
    @SerialName("is_rival") val isRival: Boolean,
)

/**
 * blocked carries the flag itself, so the same body can set a block or clear it.
 */
@Serializable
data class BlockRequest(@SerialName("blocked_id") val blockedId: String, val blocked: Boolean)

@Serializable
data class ChallengeReportRequest(
    @SerialName("target_id") val targetId: String,
    @SerialName("target_type") val targetType: String,
    val reason: String,
    val details: String?,
)

/**
 * goal and daily_cap are nullable and have no defaults. Under kotlinx Json's default settings a
 * null is written as a JSON null, not omitted. starts_at and ends_at are plain strings, so the
 * caller formats the instants.
 */
@Serializable
data class ChallengeRequest(
    val title: String,
    @SerialName("challenge_type") val challengeType: String,
    val metric: String,
    val verification: String,
    val goal: Double?,
    @SerialName("starts_at") val startsAt: String,
    @SerialName("ends_at") val endsAt: String,
    @SerialName("participant_ids") val participantIds: List<String>,
    @SerialName("scoring_mode") val scoringMode: String,
    @SerialName("daily_cap") val dailyCap: Double?,
    @SerialName("time_zone") val timeZone: String?,
)

/**
 * This body has no metric, goal, verification or scoring fields, and golf_holes is an integer.
 */
@Serializable
data class GolfChallengeRequest(
    val title: String,
    @SerialName("golf_course") val golfCourse: String,
    @SerialName("golf_holes") val golfHoles: Int,
    @SerialName("golf_tees") val golfTees: String,
    @SerialName("starts_at") val startsAt: String,
    @SerialName("ends_at") val endsAt: String,
    @SerialName("participant_ids") val participantIds: List<String>,
    @SerialName("time_zone") val timeZone: String?,
)

@Serializable
data class InviteRequest(@SerialName("challenge_id") val challengeId: String)

@Serializable
data class InviteCodeRequest(val code: String)

/**
 * accept sits beside the challenge id, so one body answers an invitation either way.
 */
@Serializable
data class InviteResponseRequest(@SerialName("challenge_id") val challengeId: String, val accept: Boolean)

/**
 * daily_values is a list of strings, so each day's value is sent as a JSON string rather than a
 * number.
 */
@Serializable
data class HealthDaysRequest(
    val metric: String,
    @SerialName("time_zone") val timeZone: String?,
    @SerialName("synced_at") val syncedAt: String,
    @SerialName("daily_values") val dailyValues: List<String>,
)

/**
 * value is always sent. count is an optional Int that goes out as JSON null when absent.
 */
@Serializable
data class RecordedHealthRequest(
    val metric: String,
    val unit: String,
    @SerialName("time_zone") val timeZone: String?,
    @SerialName("recorded_at") val recordedAt: String,
    val value: Double,
    val count: Int?,
)

@Serializable
data class HealthScoreRequest(val score: Double, val metric: String)

/**
 * The strokes are sent as one string field. Whatever text the caller puts there is escaped as a
 * JSON string, not embedded as an object.
 */
@Serializable
data class GolfRoundRequest(
    @SerialName("holes_played") val holesPlayed: Int,
    @SerialName("challenge_id") val challengeId: String,
    val course: String,
    val tees: String,
    @SerialName("screenshot_url") val screenshotUrl: String?,
    @SerialName("strokes_json") val strokesJson: String?,
    val note: String?,
)

/**
 * One body covers both outcomes of a review: approve carries the choice and notes the optional
 * note. GolfLambda's approve and reject buttons differ only in that flag.
 */
@Serializable
data class GolfReviewRequest(
    @SerialName("challenge_id") val challengeId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("round_id") val roundId: String,
    val approve: Boolean,
    val notes: String?,
)

/**
 * sound, vibrate and badge have the same names as the NotificationSettings fields. app_version may
 * be null.
 */
@Serializable
data class RegisterPushDeviceParams(
    @SerialName("device_id") val deviceId: String,
    @SerialName("installation_id") val installationId: String,
    val enabled: Boolean,
    val sound: Boolean,
    val vibrate: Boolean,
    val badge: Boolean,
    @SerialName("app_version") val appVersion: String?,
)

@Serializable
data class UnregisterPushDeviceParams(@SerialName("device_id") val deviceId: String)
