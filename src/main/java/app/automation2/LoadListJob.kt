/*
 * A suspend block that runs the network type probe in a child coroutine scope, stores the result
 * as the list and then clears the loading flag.
 */
package app.automation2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.sync.NetworkTypeProbe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class LoadListJob(
    private val listState: MutableState<List<Any>>,
    private val loading: MutableState<Boolean>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val j2 = coroutineScope(NetworkTypeProbe(context))
        listState.value = j2
        // Cleared only after the list is stored; if the probe throws, this line is never reached
        // and loading stays true.
        loading.value = false
    }
}
