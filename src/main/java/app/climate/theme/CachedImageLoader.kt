/*
 * Loads a ring of images for one model: the first fills a Compose state, and the others are loaded
 * only to fill ImageCache. load walks the JsonBool chain through next() and sends each step to
 * loadImage. loadImage checks ImageCache first and otherwise decodes with BitmapLoader on the IO
 * dispatcher.
 */
package app.climate.theme

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import images.ImageCache
import images.ImageFilter
import app.zenrotia.ModelImageInfo
import app.zenrotia.ReaderSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CachedImageLoader(
    private val source: ModelImageInfo,
    private val target: ReaderSettings?,
    private val key: String?,
    private val chain: JsonBool,
    private val resultState: MutableState<ImageBitmap?>,
    private val context: Context,
    private val listener: ImageFilter?
) {
    suspend fun load() {
        // A missing folder, settings or key stops load before anything is loaded.
        val sourceKey = source.folder ?: return
        val targetSettings = target ?: return
        val cacheKey = key ?: return

        // The first image is loaded only while the state is still empty; later results are
        // dropped.
        if (resultState.value == null) {
            resultState.value = loadImage(cacheKey, context, sourceKey, targetSettings, listener, chain)
        }

        var link = chain.next()
        // The loop ends only when next() comes back to chain itself.
        while (link != chain) {
            loadImage(cacheKey, context, sourceKey, targetSettings, listener, link)
            link = link.next()
        }
    }

    companion object {
        @JvmStatic
        suspend fun loadImage(
            modelId: String,
            context: Context,
            baseUrl: String,
            sourceInfo: ReaderSettings,
            listener: ImageFilter?,
            keyProvider: JsonBool
        ): ImageBitmap? {
            // BitmapLoader caches under this same key, for example "m1/a.png", so a repeat call
            // returns the cached bitmap.
            val cacheKey = "$modelId/${keyProvider.fileName()}"
            ImageCache.get(cacheKey)?.let { return it }
            return try {
                withContext(Dispatchers.IO) {
                    BitmapLoader(
                        context = context,
                        baseUrl = baseUrl,
                        sourceInfo = sourceInfo,
                        keyProvider = keyProvider,
                        listener = listener,
                        cacheKey = cacheKey
                    ).load()
                }
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets the coroutine still cancel; any other error yields
                // null.
                throw e
            } catch (_: Exception) {
                null
            }
        }
    }
}
