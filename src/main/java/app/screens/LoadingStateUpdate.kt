/*
 * Wraps a suspend action that returns an error message, raising loadingState and clearing the
 * message before the action runs, then showing the message afterwards.
 */
package app.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LoadingStateUpdate(
    private val action: suspend () -> String?,
    private val loadingState:  MutableState<Boolean>,
    private val messageState:  MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(p1: CoroutineScope) {
        loadingState.value = (true)
        messageState.value = ("")
        try {
            val error = action.invoke()
            // A null result means success, so the message is reset to an empty string.
            messageState.value = (error ?: "")
        } finally {
            loadingState.value = (false)
        }
    }
}
