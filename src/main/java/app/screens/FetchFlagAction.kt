/*
 * Asks the cloud sync to send an email code to the address in textState, and sets successState to
 * true only when no error message comes back.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.sync.CloudSync
import app.sync.sendEmailCode

class FetchFlagAction(
    private val textState:  MutableState<String>,
    private val successState:  MutableState<Boolean>,
) : suspend () -> String? {
    public override suspend operator fun invoke(): String? {
        val error =
            CloudSync.sendEmailCode(textState.value)
        if (error == null) {
            successState.value = (true)
        }
        return error
    }
}
