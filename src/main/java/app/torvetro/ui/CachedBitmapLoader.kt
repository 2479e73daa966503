/*
 * Loads the day or night bitmap for one gauge level from an ImageCache source. A bitmap already
 * cached under the same source name, revision and path is reused. Otherwise the stream is decoded
 * and the result is stored in the shared cache.
 */
package app.torvetro.ui

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope

/**
 * Görsel yolu başına bitmap [ImageCache.bitmapCache]'e konur. Anahtar kaynak
 * adını ve sürümünü de içerdiği için veri değişince yeni içerik okunur.
 */
class CachedBitmapLoader(
    private val source: ImageCache,
    private val level: GaugeMode,
    private val useDayImage: Boolean,
) : suspend CoroutineScope.() -> ImageBitmap? {
    override suspend fun invoke(scope: CoroutineScope): ImageBitmap? {
        // A level with no layout yields null without touching the cache.
        val layout = source.images[level] ?: return null
        val path = if (useDayImage) layout.dayImage else layout.nightImage
        val cacheKey = "${source.sourceName}|${source.revision}|$path"
        val bitmapCache = ImageCache.bitmapCache
        bitmapCache.get(cacheKey)?.let { return it }
        val bmp = runCatching {
            source.openStream(path)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
        // Only a decoded bitmap is stored. A thrown error, which runCatching turns into null, a
        // null stream or a null decode result leaves the cache unchanged, so the next call tries
        // again.
        return bmp?.let { it.asImageBitmap().also { h -> bitmapCache.put(cacheKey, h) } }
    }
}
