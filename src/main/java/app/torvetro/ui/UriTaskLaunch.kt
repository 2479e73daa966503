package app.torvetro.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The launched layout import of LambdaDispatcher kind 7 in its compiled form (scope, continuation):
 * runs [UriImporter.importUri] on [uri], with [onResult] receiving the imported layout and
 * [message] the error text. [completion] is the compiled block's own continuation slot (null when
 * launched).
 */
@Suppress("UNCHECKED_CAST")
fun UriImporter(
    onResult: (Any?) -> Any?,
    context: Context,
    uri: Uri,
    message: MutableState<*>,
    completion: Continuation<*>?,
): (CoroutineScope, Continuation<Unit>) -> Any? = { _, continuation ->
    val step: suspend () -> Unit = {
        UriImporter(context, uri, message as MutableState<String?>) { layout -> onResult(layout) }.importUri()
    }
    step.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * The launched save check of LambdaDispatcher kind 9 in its compiled form (scope, continuation):
 * runs [SaveToUriTask] on [uri], writing [status] and counting in [counter].
 */
@Suppress("UNCHECKED_CAST")
fun SaveToUriTask(
    context: Context,
    uri: Uri,
    status: MutableState<*>,
    counter: MutableIntState,
    completion: Continuation<*>?,
): (CoroutineScope, Continuation<Unit>) -> Any? = { _, continuation ->
    val step: suspend () -> Unit = { SaveToUriTask(context, uri, status as MutableState<String>, counter).invoke() }
    step.startCoroutineUninterceptedOrReturn(continuation)
}
