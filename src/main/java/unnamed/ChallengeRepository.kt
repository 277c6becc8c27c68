/*
 * Wraps the challenge backend behind suspend calls on one Supabase client. Reads use a nested
 * PostgREST select on the challenges table or RPCs. Writes and actions all go through RPCs whose
 * parameters are request objects serialized by the private rpc extension at the end. Each caller's
 * declared return type drives decoding. submitChallenge checks an existing Challenge, resets its
 * time window to start now, and hands off to createChallenge, which sends golf challenges to a
 * separate RPC.
 */
package unnamed

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.result.PostgrestResult
import io.github.jan.supabase.postgrest.rpc
import java.time.Duration
import java.time.Instant

class ChallengeRepository {
    /**
     * Every method uses this one client, so the auth session that currentUserId reads belongs to
     * the same client that sends the requests.
     */
    val client = SupabaseProvider.client()

    /**
     * This is an RPC with no arguments; the decoded rows become the ChallengeBlock list through
     * the declared return type.
     */
    suspend fun listBlocks(): List<ChallengeBlock> {
        val result = client.postgrest.rpc("challenge_list_blocks")
        return result.decodeAs()
    }

    suspend fun listChallenges(): List<Challenge> {
        // The names after "profiles!" are foreign-key hints that tell PostgREST which relation to
        // join for each profile. The creator, participant and result profiles come back under the
        // aliases creator and profile. Participants and results are embedded as arrays inside each
        // challenge row, so Challenge must have matching fields to decode them.
        val columns = Columns.raw(
            """
            id,
            title,
            challenge_type,
            metric,
            verification,
            goal,
            starts_at,
            ends_at,
            status,
            scoring_mode,
            daily_cap,
            scoring_version,
            time_zone,
            sync_deadline_at,
            golf_course, golf_holes, golf_tees,
            creator:profiles!challenges_creator_id_fkey(id, display_name, username, avatar_url),
            challenge_participants(
                user_id,
                participant_status,
                score,
                verified_score,
                verified_source,
                last_synced_at,
                profile:profiles!challenge_participants_user_id_fkey(id, display_name, username, avatar_url)
            ),
            challenge_results(
                user_id,
                final_score,
                placement,
                is_winner,
                is_tie,
                verified,
                verified_source,
                profile:profiles!challenge_results_user_id_fkey(id, display_name, username, avatar_url)
            )
            """.trimIndent()
        )
        // No filter is applied, so the list holds every row the server lets this session see.
        val result = client.from("challenges").select(columns)

        return result.decodeAs()
    }

    /**
     * Returns null when nobody is signed in, and callers treat that as a reason to stop.
     */
    fun currentUserId(): String? {
        return client.auth.currentSessionOrNull()?.user?.id
    }

    /**
     * Three checks come first, each throwing IllegalStateException through error() when it fails:
     * a signed-in user, a challengeType matching a ChallengeSettings key, and a metric matching a
     * ChallengeOptions key.
     */
    suspend fun submitChallenge(challenge: Challenge) {
        val currentUserId = currentUserId()
        if (currentUserId == null) {
            error("Sign in required")
        }

        val format = ChallengeSettings.entries.find { it.key == challenge.challengeType }
        if (format == null) {
            error("Unsupported challenge format")
        }

        val metric = ChallengeOptions.entries.find { it.key == challenge.metric }
        if (metric == null) {
            error("Unsupported challenge metric")
        }

        // An unknown or missing scoringMode falls back to Total instead of failing.
        val challengeType = ChallengeType.entries
            .find { it.key == challenge.scoringMode }
            ?: ChallengeType.Total

        // A missing or unparseable timestamp becomes null and selects the 24-hour default. For
        // example, a start of 10:00 with an end of 09:00 the same day fails isAfter, so the window
        // is 24 hours.
        val startsAt = runCatching { Instant.parse(challenge.startsAt) }.getOrNull()
        val endsAt = challenge.endsAt?.let { runCatching { Instant.parse(it) }.getOrNull() }
        val challengeWindow = if (startsAt != null && endsAt != null && endsAt.isAfter(startsAt)) {
            Duration.between(startsAt, endsAt)
        } else {
            Duration.ofHours(24)
        }

        // The new window starts five seconds from now and lasts at least 60 seconds. A 30-second
        // window gives an end of now plus 65 seconds, while a 3-hour window keeps its full length.
        val newStart = Instant.now().plusSeconds(5)
        val newEnd = newStart.plus(
            if (challengeWindow.seconds < 60) {
                Duration.ofSeconds(60)
            } else {
                challengeWindow
            }
        )

        // Drops the current user and anyone who declined, and distinct() removes repeated ids.
        val participants = challenge.participants
            .filter { it.userId != currentUserId && it.participantStatus != "declined" }
            .map { it.userId }
            .distinct()

        // The scoringMode argument is "friend_approval" only when verification has exactly that
        // value; any other verification, null included, is sent as "health".
        createChallenge(
            title = challenge.title,
            format = format,
            metric = metric,
            startsAt = newStart.toString(),
            endsAt = newEnd.toString(),
            participantIds = participants,
            goal = challenge.goal,
            challengeType = challengeType,
            dailyCap = challenge.dailyCap,
            timeZone = challenge.timeZone,
            scoringMode = if (challenge.verification == "friend_approval") {
                "friend_approval"
            } else {
                "health"
            },
            golfCourse = challenge.golfCourse,
            golfHolesTarget = challenge.golfHoles,
            golfTees = challenge.golfTees
        )
    }

    /**
     * The decoded Rival list depends on the challenge id and the timeframe string sent in
     * RivalsRequest.
     */
    suspend fun listMyRivals(challengeId: String, timeframe: String): List<Rival> {
        return client.rpc(
            function = "list_my_rivals",
            parameters = RivalsRequest(challengeId, timeframe)
        ).decodeAs()
    }

    /**
     * Returns the string the chosen RPC decodes to. The golf branch does not send format, goal,
     * challengeType, dailyCap or scoringMode.
     */
    suspend fun createChallenge(
        title: String,
        format: ChallengeSettings,
        metric: ChallengeOptions,
        startsAt: String,
        endsAt: String,
        participantIds: List<String>,
        goal: Double?,
        challengeType: ChallengeType,
        dailyCap: Double?,
        timeZone: String?,
        scoringMode: String,
        golfCourse: String?,
        golfHolesTarget: Int?,
        golfTees: String?
    ): String {
        if (metric == ChallengeOptions.Golf) {
            // A missing course or tees value is sent as an empty string, and a missing hole target
            // is sent as 18.
            val params = GolfChallengeRequest(
                title,
                golfCourse.orEmpty(),
                golfHolesTarget ?: 18,
                golfTees.orEmpty(),
                startsAt,
                endsAt,
                participantIds,
                timeZone
            )
            return client.rpc(
                function = "create_golf_challenge",
                parameters = params
            ).decodeAs()
        }

        // The arguments are positional, so their order must match the parameter order of
        // ChallengeRequest.
        val params = ChallengeRequest(
            title,
            format.key,
            metric.key,
            scoringMode,
            goal,
            startsAt,
            endsAt,
            participantIds,
            challengeType.key,
            dailyCap,
            timeZone
        )

        return client.rpc(
            function = "create_challenge_with_participants_v4",
            parameters = params
        ).decodeAs()
    }

    /**
     * The RPC result is not decoded, so nothing is returned to the caller.
     */
    suspend fun setMyRival(targetUserId: String, isRival: Boolean, timeframe: String) {
        client.rpc(
            function = "set_my_rival",
            parameters = RivalRequest(timeframe, targetUserId, isRival)
        )
    }

    /**
     * Sends the block flag for blockedId; the result is ignored, as in setMyRival.
     */
    suspend fun setChallengeUserBlock(blockedId: String, blocked: Boolean) {
        client.rpc(
            function = "challenge_set_user_block",
            parameters = BlockRequest(blockedId, blocked)
        )
    }

    /**
     * details may be null and is passed through unchanged in ChallengeReportRequest.
     */
    suspend fun reportChallenge(
        targetId: String,
        targetType: String,
        reason: String,
        details: String?
    ) {
        client.rpc(
            function = "challenge_report",
            parameters = ChallengeReportRequest(
                targetId, targetType, reason, details
            )
        )
    }

    suspend fun searchProfiles(query: String): List<ChallengeItem> {
        val clean = query.trim().removePrefix("@").lowercase()
        if (clean.isBlank()) return emptyList()

        return client.from("profiles").select {
            // Match the query against either the username or the display name: the PostgREST
            // "or" group "(username.ilike.%x%,display_name.ilike.%x%)". The % wildcards with
            // ILIKE give a case-insensitive substring match on each column.
            filter {
                or {
                    ilike("username", "%$clean%")
                    ilike("display_name", "%$clean%")
                }
            }
            // Caps the result at 20 profiles.
            limit(20L)
        }.decodeAs()
    }

    /**
     * Returns the string decoded from the invite RPC for this challenge.
     */
    suspend fun createChallengeInvite(challengeId: String): String {
        return client.rpc(
            function = "create_challenge_invite",
            parameters = InviteRequest(challengeId)
        ).decodeAs()
    }

    /**
     * Looks up an invite by code and decodes the ChallengeInvitePreview.
     */
    suspend fun previewChallengeInvite(code: String): ChallengeInvitePreview {
        return client.rpc(
            function = "preview_challenge_invite",
            parameters = InviteCodeRequest(code)
        ).decodeAs()
    }

    /**
     * Sends accept or decline for the challenge; no result is read.
     */
    suspend fun respondToChallengeInvite(challengeId: String, accept: Boolean) {
        client.rpc(
            function = "respond_to_challenge_invite",
            parameters = InviteResponseRequest(challengeId, accept)
        )
    }

    /**
     * Uses the same InviteCodeRequest as the preview call, but this RPC returns a decoded string.
     */
    suspend fun joinChallengeInvite(code: String): String {
        return client.rpc(
            function = "join_challenge_invite",
            parameters = InviteCodeRequest(code)
        ).decodeAs()
    }

    /**
     * syncedAt is sent as an ISO-8601 string through Instant.toString, and dailyValues is passed
     * as given.
     */
    suspend fun syncMyHealthDays(
        metric: String,
        timeZone: String?,
        syncedAt: Instant,
        dailyValues: List<String>
    ) {
        client.rpc(
            function = "sync_my_health_days",
            parameters = HealthDaysRequest(
                metric, timeZone, syncedAt.toString(), dailyValues
            )
        )
    }

    /**
     * The sample's value and count are sent as separate fields next to the unit and recordedAt.
     */
    suspend fun syncMyRecordedHealth(
        recordingMetric: String,
        unit: String,
        timeZone: String?,
        recordedAt: Instant,
        sample: HealthSample
    ) {
        client.rpc(
            function = "sync_my_recorded_health",
            parameters = RecordedHealthRequest(
                recordingMetric, unit, timeZone, recordedAt.toString(), sample.value, sample.count
            )
        )
    }

    /**
     * HealthScoreRequest takes score before metric, the reverse of this method's parameter order.
     */
    suspend fun recordMyHealthConnectScore(
        metric: String,
        score: Double
    ) {
        client.rpc(
            function = "record_my_health_connect_score",
            parameters = HealthScoreRequest(score, metric)
        )
    }

    /**
     * Reuses InviteRequest only to carry the challenge id.
     */
    suspend fun listGolfRounds(challengeId: String): List<MyRoundData> {
        return client.rpc(
            function = "list_golf_rounds",
            parameters = InviteRequest(challengeId)
        ).decodeAs()
    }

    suspend fun submitGolfRound(
        challengeId: String,
        course: String,
        tees: String,
        holesPlayed: Int,
        screenshotUrl: String?,
        strokesJson: String?,
        note: String?
    ) {
        // GolfRoundRequest takes holesPlayed first, ahead of challengeId, unlike this method's
        // parameter order.
        client.rpc(
            function = "submit_golf_round",
            parameters = GolfRoundRequest(
                holesPlayed,
                challengeId,
                course,
                tees,
                screenshotUrl,
                strokesJson,
                note
            )
        )
    }

    suspend fun reviewGolfRound(
        challengeId: String,
        userId: String,
        roundId: String,
        approve: Boolean,
        notes: String?
    ) {
        // The arguments go into GolfReviewRequest in this method's own order; approve and the
        // optional notes decide the review outcome sent to the server.
        client.rpc(
            function = "review_golf_round",
            parameters = GolfReviewRequest(
                challengeId,
                userId,
                roundId,
                approve,
                notes
            )
        )
    }
}

/**
 * Posts the RPC with the parameters serialized with their reified type; T must encode as a JSON
 * object, whose fields become the RPC arguments. Results decode through [PostgrestResult.decodeAs],
 * so each caller's declared return type drives decoding.
 */
private suspend inline fun <reified T : Any> SupabaseClient.rpc(
    function: String,
    parameters: T
): PostgrestResult = postgrest.rpc(function, parameters)
