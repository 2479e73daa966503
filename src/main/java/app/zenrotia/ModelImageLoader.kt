/*
 * Sets a produceState scope's image from the memory cache, or builds it with LineSource on a
 * background dispatcher.
 */
package app.zenrotia

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import app.trip.Appearance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun modelImageLoader(
    state: ProduceStateScope<androidx.compose.ui.graphics.ImageBitmap?>,
    useCache: Boolean,
    cacheKey: String,
    context: Context,
    maxSize: Int,
    maxDimension: Int?,
    model: Appearance,
) {
    // A cache miss builds the image on Dispatchers.Default; when useCache is false the value
    // becomes null and nothing is loaded.
    state.value =
        if (useCache) DefaultLists.memoryCache[cacheKey] ?: withContext(Dispatchers.Default) {
            LineSource(context, maxSize, maxDimension, model, cacheKey)
        }
        else null
}
