/*
 * Polls storage and device time on the IO dispatcher. One storage check runs first, then the loop
 * repeats a device-time load, a two-second pause and another storage check. The loop never exits
 * on its own, so only cancelling the caller ends it.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FetchLoop(
    val context: Context,
    val listState: MutableState<List<Any?>?>,
    val showState: MutableState<String?>,
    val loadingState: MutableState<List<Any?>?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, StorageCheckCoroutine(null, listState, showState, context) as suspend CoroutineScope.() -> Any?)
        // Refreshes every two seconds for as long as the caller stays active.
        while (true) {
            // Each result replaces loadingState.value outright, null included.
            loadingState.value = withContext(Dispatchers.IO, DeviceTimeCoroutine(context, null) as suspend CoroutineScope.() -> List<Any?>?)
            delay(2000L)
            withContext(Dispatchers.IO, StorageCheckCoroutine(null, listState, showState, context) as suspend CoroutineScope.() -> Any?)
        }
    }
}
