package app.tasks

import androidx.compose.runtime.MutableState
import app.screens.FetchFlagAction
import kotlin.coroutines.Continuation

/**
 * The e-mail step before the code is sent (LicenseCheckLambda kind 7, flag clear): asks the cloud
 * to send a code to the address in [emailState] and sets [sent] on success, so the next tap checks
 * the code. [completion] is the compiled lambda's continuation slot, always null from the caller.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TurnOnTask(emailState: MutableState<Any?>, sent: MutableState<Boolean>, completion: Continuation<*>?): suspend () -> String? =
    FetchFlagAction(emailState as MutableState<String>, sent)
