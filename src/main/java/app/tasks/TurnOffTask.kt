package app.tasks

import androidx.compose.runtime.MutableState
import app.screens.FetchValueAction
import kotlin.coroutines.Continuation

/**
 * The e-mail step once the code has been sent (LicenseCheckLambda kind 7, flag set): checks the
 * code typed in [codeState] with the cloud; the answer is the error text, null on success.
 * [completion] is the compiled lambda's continuation slot, always null from the caller.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TurnOffTask(codeState: MutableState<Any?>, completion: Continuation<*>?): suspend () -> String? =
    FetchValueAction(codeState as MutableState<String>)
