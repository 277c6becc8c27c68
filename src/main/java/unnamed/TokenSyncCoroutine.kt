package unnamed

class TokenSyncCoroutine(
    private val tokenState: z23<String?>,
    private val tokenRepository: TokenRepository,
    private val listState: z23<List<*>>,
    private val scope: uk,
    private val notifier: ChallengeNotifier,
    private val stateF: z23<*>,
    private val stateG: z23<*>,
    private val stateHolder: StateHolder,
    private val stateI: z23<*>,
    private val stateJ: z23<*>,
    private val channel: z10,
    private val stateL: z23<*>
) {
    suspend operator fun invoke() {
        // A null token ends the call before both the sync and the challenge reload, so neither
        // runs without a token.
        val token = tokenState.value ?: return
        val list = listState.value
        tokenRepository.sync(list as List<Any>, token, false)
        loadChallengesCoroutine(scope, notifier, stateF, listState, stateG, stateHolder, stateI, stateJ, channel, stateL, false)
    }
}
