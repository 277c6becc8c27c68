package unnamed

import java.time.Instant

/** Standings and status questions about a challenge's participants. */
object CompetitionUtils {
    /**
     * Accepted participants, best first: by verified score when there is one, else by score;
     * highest first, but lowest first for golf (strokes), where players without a score yet
     * come last.
     */
    @JvmStatic
    fun rankedCompetitors(challenge: Challenge): List<Participant> {
        val accepted = challenge.participants.filter { it.participantStatus == "accepted" }
        return if (challenge.metric == "golf") {
            accepted.sortedWith(compareBy({ effectiveScore(it) <= 0.0 }, { effectiveScore(it) }))
        } else {
            accepted.sortedByDescending { effectiveScore(it) }
        }
    }

    /** The user's 1-based place in [rankedCompetitors], or null when not ranked. */
    @JvmStatic
    fun rankOf(challenge: Challenge, userId: String): Int? =
        rankedCompetitors(challenge).indexOfFirst { it.userId == userId }.takeIf { it >= 0 }?.plus(1)

    @JvmStatic
    fun isAccepted(challenge: Challenge, userId: String?): Boolean =
        challenge.participants.any { it.userId == userId && it.participantStatus == "accepted" }

    /** Epoch millis of an ISO-8601 instant, or null when it does not parse. */
    @JvmStatic
    fun parseEpochMillis(value: String?): Long? =
        value?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }

    private fun effectiveScore(participant: Participant): Double = participant.verifiedScore ?: participant.score
}
