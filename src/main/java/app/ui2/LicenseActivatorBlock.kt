package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.license.auto.LicenseStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The compiled-lambda form LicenseCheckLambda launches: the five states of [LicenseActivator] plus
 * the (unused) continuation slot, as a coroutine block that runs the activation.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LicenseActivator(
    context: Context,
    status: LicenseStatus,
    keyState: MutableState<Any?>,
    messageState: MutableState<Any?>,
    loadingState: MutableState<Boolean>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    LicenseActivator(context, status, keyState as MutableState<String>, messageState as MutableState<String?>, loadingState)
        .invoke(this)
}
