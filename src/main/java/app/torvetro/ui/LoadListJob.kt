/*
 * Fills the given Compose state with the list from mediaUygulamalariniYukle, loaded on the IO
 * dispatcher.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadListJob(
    private val items: MutableState<List<*>>,
    private val context: Context
) {
    public final suspend fun invoke() {
        // The state is assigned only after withContext returns to the caller's dispatcher.
        items.value = withContext(Dispatchers.IO) { mediaUygulamalariniYukle(context) }
    }
}
