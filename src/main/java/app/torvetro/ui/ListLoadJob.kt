/*
 * Runs ContextInitializer on the IO dispatcher and writes its list into the state given at
 * construction. The write happens after withContext returns to the caller's dispatcher.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListLoadJob(
    listState: MutableState<List<Any?>>,
    private val context: Context
) {
    private var savedState: MutableState<List<Any?>>? = listState

    suspend fun run() {
        savedState!!.value = withContext(Dispatchers.IO) { ContextInitializer(context).invoke() }
    }
}
