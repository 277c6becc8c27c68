package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** What a report is about, as [ChallengeRepository.reportChallenge] names it: an id and its type ("user", "challenge"). */
data class ActionTarget(@JvmField val id: String, @JvmField val type: String)

/** Click handlers of the safety and blocked-list screens; kind picks the body. */
class ClickActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val state1: MutableState<Any?>,
    private val state2: MutableState<Any?>,
    private val state3: MutableState<Any?>,
    private val kind: Byte,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind.toInt() == 3) {
            // Send report: the reason typed in state1 goes to the handler (second) with the target
            // (first); the error (state3) is cleared and the dialog (state2) closes.
            (second as (ActionTarget, Any?) -> Unit)(first as ActionTarget, state1.value)
            state3.value = null
            state2.value = false
        } else {
            // Reload of the blocked list (state3) from the repository (first) on the scope (second).
            (second as CoroutineScope).launch {
                BlockedListContent.load(first as ChallengeRepository, state3 as MutableState<List<ChallengeBlock>>,
                    state1 as MutableState<Boolean>, state2 as MutableState<String?>)
            }
        }
    }
}
