/*
 * Logs in through AppState with the current text and code values, then empties the code field.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.sync.AppState
import app.sync.CloudSync
import kotlinx.coroutines.CoroutineScope

class ValidateInputAction(
    private val textState:  MutableState<String>,
    private val code: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(p1: CoroutineScope) {
        AppState.instance.login(textState.value, code.value, false)
        // The code is cleared only after login returns; if login throws, the entered code stays.
        code.value = ("")
    }
}
