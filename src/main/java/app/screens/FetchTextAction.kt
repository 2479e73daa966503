/*
 * Asks the cloud sync to send an email code to the current text, and returns the call's error
 * message, or null when there is none.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.sync.CloudSync
import app.sync.sendEmailCode

class FetchTextAction(
    private val textState:  MutableState<String>,
) : suspend () -> String? {
    public override suspend operator fun invoke(): String? {
        return CloudSync.sendEmailCode(textState.value)
    }
}
