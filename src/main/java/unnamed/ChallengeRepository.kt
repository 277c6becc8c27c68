package unnamed

import java.time.Duration
import java.time.Instant
import kotlin.reflect.typeOf

class ChallengeRepository {
    val client = ClientFactory.create()

    suspend fun listBlocks(): List<ChallengeBlock> {
        val result = client.database.rpc("challenge_list_blocks")
        return result.decodeAs()
    }

    suspend fun listChallenges(): List<Challenge> {
        // The "!..._fkey" hints tell PostgREST which foreign key to follow, because profiles is
        // reached through several relationships.
        val columns = rawColumns(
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
        val query = client.table("challenges")
        val database = query.database
        // Mode 1 builds a table select, as opposed to the RPC mode used in rpc().
        val request = RequestBuilder(query.schema, database.config.propertyConversion, 1)
        request.select(columns)
        val result = RequestExecutor.execute(database, query.path, request)

        return result.decodeAs()
    }

    fun currentUserId(): String? {
        // Null when there is no active session.
        return client.auth.currentSession()?.user?.id
    }

    suspend fun submitChallenge(challenge: Challenge) {
        val currentUserId = currentUserId()
        // error() throws IllegalStateException, so a signed-out caller gets an exception, not a
        // silent no-op.
        if (currentUserId == null) {
            error("Sign in required")
        }

        // Unknown format or metric keys throw here, before any request is sent.
        val format = ChallengeSettings.entries.find { it.key == challenge.challengeType }
        if (format == null) {
            error("Unsupported challenge format")
        }

        val metric = ChallengeOptions.entries.find { it.key == challenge.metric }
        if (metric == null) {
            error("Unsupported challenge metric")
        }

        // An unknown or null scoring mode falls back to Total instead of failing.
        val challengeType = ChallengeType.entries
            .find { it.key == challenge.scoringMode }
            ?: ChallengeType.Total

        val startsAt = runCatching { Instant.parse(challenge.startsAt) }.getOrNull()
        val endsAt = challenge.endsAt?.let { runCatching { Instant.parse(it) }.getOrNull() }
        // A missing or unparsable start or end, or an end not after the start, falls back to a 24
        // hour window.
        val challengeWindow = if (startsAt != null && endsAt != null && endsAt.isAfter(startsAt)) {
            Duration.between(startsAt, endsAt)
        } else {
            Duration.ofHours(24)
        }

        // The new challenge keeps only the length of the given window and starts 5 seconds from
        // now. The submitted startsAt and endsAt never reach the backend.
        val tomorrowStart = Instant.now().plusSeconds(5)
        // Windows shorter than a minute are raised to 60 seconds. For example, 10:00:00 to
        // 10:00:30 gives 30 seconds, so the new end is 60 seconds after the new start.
        val tomorrowEnd = tomorrowStart.plus(
            if (challengeWindow.seconds < 60) {
                Duration.ofSeconds(60)
            } else {
                challengeWindow
            }
        )

        // Excludes the signed-in user and anyone who declined, and removes duplicate ids so each
        // invitee is sent once.
        val participants = challenge.participants
            .filter { it.userId != currentUserId && it.participantStatus != "declined" }
            .map { it.userId }
            .distinct()

        // The backend scoring mode comes from the verification field. Any value other than
        // "friend_approval" is sent as "health".
        createChallenge(
            title = challenge.title,
            format = format,
            metric = metric,
            startsAt = tomorrowStart.toString(),
            endsAt = tomorrowEnd.toString(),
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

    suspend fun listMyRivals(challengeId: String, timeframe: String): List<Rival> {
        return client.rpc(
            function = "list_my_rivals",
            parameters = RivalsRequest(challengeId, timeframe)
        ).decodeAs()
    }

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
        // Golf challenges use their own RPC, which ignores format, goal, challenge type, daily cap
        // and scoring mode. Missing holes default to 18, and a missing course or tees is sent as
        // an empty string.
        if (metric == ChallengeOptions.Golf) {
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

    suspend fun setMyRival(targetUserId: String, isRival: Boolean, timeframe: String) {
        client.rpc(
            function = "set_my_rival",
            parameters = RivalRequest(timeframe, targetUserId, isRival)
        )
    }

    suspend fun setChallengeUserBlock(blockedId: String, blocked: Boolean) {
        client.rpc(
            function = "challenge_set_user_block",
            parameters = BlockRequest(blockedId, blocked)
        )
    }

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
        // Only one leading "@" is stripped. Input that is blank after trimming returns no results
        // without a request.
        val clean = query.trim().removePrefix("@").lowercase()
        if (clean.isBlank()) return emptyList()

        val table = client.table("profiles")
        val database = table.database
        val propertyConversion = database.config.propertyConversion
        val request = RequestBuilder(table.schema, propertyConversion, 1)
        val params = request.params

        // Match the query against either the username or the display name
        val filter = FilterBuilder(propertyConversion)
        // The % wildcards with ILIKE give a case-insensitive substring match on each column.
        filter.filter("username", FilterOperator.ILIKE, "%$clean%")
        filter.filter("display_name", FilterOperator.ILIKE, "%$clean%")
        // Builds the PostgREST "or" syntax, "(username.ilike.%x%,display_name.ilike.%x%)". Only
        // the first value of each column is used.
        val orFilter = "(" + filter.params.firstValues().toList()
            .joinToString(",") { (column, value) -> "$column.$value" } + ")"
        // With no filters collected the group would be "()", so the "or" parameter is left out.
        if (orFilter != "()") {
            params["or"] = listOf(orFilter) + emptyList<String>()
        }
        // Results are capped at 20 profiles.
        params["limit"] = listOf(20L.toString())
        request.select("*")

        return RequestExecutor.execute(database, table.path, request).decodeAs()
    }

    suspend fun createChallengeInvite(challengeId: String): String {
        return client.rpc(
            function = "create_challenge_invite",
            parameters = InviteRequest(challengeId)
        ).decodeAs()
    }

    suspend fun previewChallengeInvite(code: String): ChallengeInvitePreview {
        return client.rpc(
            function = "preview_challenge_invite",
            parameters = InviteCodeRequest(code)
        ).decodeAs()
    }

    suspend fun respondToChallengeInvite(challengeId: String, outcome: Boolean) {
        client.rpc(
            function = "respond_to_challenge_invite",
            parameters = InviteResponseRequest(challengeId, outcome)
        )
    }

    suspend fun joinChallengeInvite(code: String): String {
        return client.rpc(
            function = "join_challenge_invite",
            parameters = InviteCodeRequest(code)
        ).decodeAs()
    }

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

    suspend fun recordMyHealthConnectScore(
        metric: String,
        score: Double
    ) {
        client.rpc(
            function = "record_my_health_connect_score",
            parameters = HealthScoreRequest(score, metric)
        )
    }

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

private suspend inline fun <reified T : Any> BackendClient.rpc(
    function: String,
    parameters: T
): QueryResult {
    val api = database
    // The parameters are serialized with their reified type and re-read as JSON. asObject requires
    // T to encode as a JSON object, whose fields become the RPC arguments.
    val encoded = JsonFormat.Default.parse(
        JsonNode.serializer(),
        api.serializer.encode(typeOf<T>(), parameters)
    ).asObject
    val config = api.config
    // 0 builds an RPC request, 1 a table select
    val request = RequestBuilder(config.defaultSchema, config.propertyConversion, 0)
    request.method = RequestMethod.POST
    request.body = encoded
    return RequestExecutor.execute(api, "rpc/$function", request)
}

/**
 * The target type is taken from the call site, so each caller's declared return type drives
 * decoding.
 */
private inline fun <reified T> QueryResult.decodeAs(): T =
    database.serializer.decode(typeOf<T>(), data)
