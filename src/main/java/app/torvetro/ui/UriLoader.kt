/*
 * Sets a produceState value to the result of a ThumbnailLoader block for the URI, run on
 * Dispatchers.IO. The load suspends until that block returns.
 */
package app.torvetro.ui

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriLoader(
    private val context: Context,
    private val uri: Uri,
) {
    suspend fun load(scope: ProduceStateScope<Any?>) {
        scope.value =
            withContext(Dispatchers.IO, ThumbnailLoader(null, context, uri) as suspend CoroutineScope.() -> Any?)
    }
}
