/*
 * Loads a bitmap for the selection and query through CachedBitmapLoader on the IO dispatcher and
 * publishes it to the state.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultLoader2(private val source: SelectionState?, private val query: Level2, private val refresh: Boolean, private val resultState: MutableState<androidx.compose.ui.graphics.ImageBitmap?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null selection means nothing is loaded.
        val source = source ?: return
        val target = withContext(Dispatchers.IO, CachedBitmapLoader(source, query, refresh))
        // A null result leaves the previous bitmap in place.
        if (target != null) {
            resultState.value = target
        }
    }
}
