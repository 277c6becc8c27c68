/*
 * Shows and edits the user's block list. load fills the shared items, loading and error states
 * from the repository. invoke draws one row per block from whatever items holds when it runs. A
 * Remove click launches unblock on the scope, which clears the block in the repository and then
 * drops that row from items, so no reload is needed. Both paths report a failure as text in error.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The blocked competitors' rows (ScreenContentLambda's default): each name with a Remove button that unblocks. */
class BlockedListContent(
    private val scope: CoroutineScope,
    private val repository: ChallengeRepository,
    private val items: MutableState<List<ChallengeBlock>>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : (ListBuilder) -> Unit {
    override fun invoke(list: ListBuilder) {
        val blocks = items.value
        // Rows are keyed by blockedId, so each row keeps its identity when an earlier row is
        // removed. Every row reads from the blocks snapshot taken above.
        list.addItems(blocks.size, { blocks[it as Int].blockedId }, null) { _: Any?, index: Any?, composer: Any?, _: Any? ->
            val block = blocks[index as Int]
            TextComponents.text(block.displayName ?: block.username ?: block.blockedId, null, 0L, 0L, null, 0L, 0L, 0,
                false, 0, 0, null, composer as Composer, 0, 262142)
            // The buttons are disabled while a load is running.
            Buttons.textButton({ unblock(block) }, null, !loading.value, null, null, null, ScreenLabels.remove, composer, 0, 0)
        }
    }

    private fun unblock(block: ChallengeBlock) {
        scope.launch {
            try {
                repository.setChallengeUserBlock(block.blockedId, false)
                // The row is removed locally only after the repository call returns. If the call
                // fails, the row stays and error gets the message.
                items.value = items.value - block
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            }
        }
    }

    companion object {
        /** Loads the blocks into items, loading set meanwhile; a failure's message goes to error. */
        suspend fun load(repository: ChallengeRepository, items: MutableState<List<ChallengeBlock>>,
                loading: MutableState<Boolean>, error: MutableState<String?>) {
            loading.value = true
            error.value = null
            try {
                items.value = repository.listBlocks()
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            } finally {
                // This runs in finally, so a failed load still clears the loading flag.
                loading.value = false
            }
        }
    }
}
