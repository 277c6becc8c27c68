package unnamed

/** Joins the challenge behind a pending invitation code (InviteManager's token), once. */
class TokenRepository(
    private val repository: ChallengeRepository,
    private val inviteManager: InviteManager,
) {
    /**
     * Joins the challenge that [token] invites to and returns its id. A challenge already in
     * [challenges] is not joined again unless [force]. The token is forgotten either way, so a
     * bad code is not retried.
     */
    suspend fun sync(challenges: List<Any>, token: String, force: Boolean): String {
        try {
            val preview = repository.previewChallengeInvite(token)
            if (!force && challenges.any { (it as Challenge).id == preview.challengeId }) {
                return preview.challengeId
            }
            return repository.joinChallengeInvite(token)
        } finally {
            inviteManager.clearToken()
        }
    }
}
