/*
 * Saves the profile's display name and username in a coroutine and marks the form busy while it
 * runs. On success the repository's returned profile replaces the shown profile and both text
 * fields.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * "Save Profile" (kind 1): saves the display name and username, then shows the reloaded profile
 * in [profileState] and its fields; a failure leaves its message in [errorState].
 */
class FormCallback(
    private val repository: ProfileRepository,
    private val scope: CoroutineScope,
    private val displayName: String,
    private val username: String,
    private val savingState: MutableState<Boolean>,
    private val profileState: MutableState<ProfileDTO?>,
    private val displayNameText: MutableState<String>,
    private val usernameText: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        // The coroutine is launched and invoke returns at once, so the click handler does not wait
        // for the save.
        scope.launch {
            savingState.value = true
            errorState.value = null
            try {
                val profile = repository.updateDisplayName(displayName, username)
                profileState.value = profile
                // If the repository returns null, both fields are cleared to empty text.
                displayNameText.value = profile?.displayName.orEmpty()
                usernameText.value = profile?.username.orEmpty()
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a cancelled scope is not reported as a save error.
                throw e
            } catch (e: Exception) {
                errorState.value = e.message ?: "Could not save your profile."
            } finally {
                // The busy flag is cleared on success, on failure and on cancellation.
                savingState.value = false
            }
        }
    }
}
