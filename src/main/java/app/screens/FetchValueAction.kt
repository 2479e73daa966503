/*
 * Checks the code typed into textState through the cloud sync, and returns the resulting error
 * message, or null when there is none.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.sync.CloudSync
import app.sync.verifyEmailCode

class FetchValueAction(
    private val textState:  MutableState<String>,
) : suspend () -> String? {
    public override suspend operator fun invoke(): String? {
        return CloudSync.verifyEmailCode(textState.value)
    }
}
