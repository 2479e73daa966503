/*
 * Decodes an image file, read from disk or freshly downloaded, into a Bitmap, using one ImageCache
 * per process that getCache creates on first use. loadBitmap first reads only the image bounds,
 * and deletes the file instead of decoding it when the size is out of range.
 */
package app.zenrotia

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal object BitmapLoader {
    @Volatile private var cache: ImageCache? = null

    suspend fun loadBitmap(
        context: Context,
        path: String,
        options: BitmapFactory.Options? = null,
        cachedOnly: Boolean = false,
    ): Bitmap? {
        val imageCache = getCache(context)
        // cachedOnly never touches the network; otherwise imageDownloadJob runs on the IO
        // dispatcher and may fetch the file.
        val file = if (cachedOnly) imageCache.resolveCachedFile(path)
        else withContext(Dispatchers.IO) { imageDownloadJob(imageCache, path) }
        if (file == null) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        val width = bounds.outWidth
        val height = bounds.outHeight
        // A decode failure leaves outWidth at -1, so it is caught here. Example: 2000x2000 gives
        // exactly 4,000,000 pixels and decodes; 2001x2000 gives 4,002,000, so the file is deleted.
        if (width !in 1..4096 || height !in 1..4096 || width.toLong() * height > 4_000_000L) {
            file.delete()
            return null
        }
        return BitmapFactory.decodeFile(file.path, options)
            .also { if (it == null) file.delete() }
    }

    /**
     * The key must match an enum name exactly; any other key gives ATLANTIS_GRISI.
     */
    fun fromKey(anahtar: String): ClipStream = ClipStream.entries.firstOrNull { it.name == anahtar } ?: ClipStream.ATLANTIS_GRISI

    /**
     * The volatile read skips the lock once the cache is set. The second check inside synchronized
     * stops two callers from both building a cache. Only applicationContext's filesDir is used, so
     * the caller's Context is not stored.
     */
    fun getCache(context: Context): ImageCache {
        return cache ?: synchronized(this) {
            cache ?: ImageCache(
                File(context.applicationContext.filesDir, "${ImageCache.base}-v${ImageCache.schema}")
            ).also { cache = it }
        }
    }
}
