/*
 * Runs ListLoader.load on the IO dispatcher and writes the list to result after withContext
 * returns, so the state is set back on the caller's dispatcher.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Listeyi IO dağıtıcısında yükler ve sonucu duruma yazar. */
class ContextLoader2(
    private val result: MutableState<List<*>>,
    private val context: Context,
) {
    suspend fun run(scope: CoroutineScope) {
        val list = withContext(Dispatchers.IO) { ListLoader.load(context) }
        result.value = list
    }
}
