package app.zenrotia

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Memory cache of decoded images by file key (LoadBitmapTask): [store] keeps one Bitmap per key, so
 * screens that load the same frame share it. Sized by bytes: [maxBytes] (default 1/8 of the heap).
 */
class FileFilter2(maxBytes: Int = (Runtime.getRuntime().maxMemory() / 8).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()) {
    private val cache = object : LruCache<String, Bitmap>(maxBytes.coerceAtLeast(1)) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /**
     * Stores [bitmap] under [key] and returns the Bitmap to use: with [replace] false an image already
     * held for the key is kept and returned instead.
     */
    @Synchronized
    fun store(key: String, bitmap: Bitmap, replace: Boolean): Bitmap? {
        if (!replace) cache.get(key)?.takeIf { !it.isRecycled }?.let { return it }
        cache.put(key, bitmap)
        return bitmap
    }

    @Synchronized
    fun get(key: String): Bitmap? = cache.get(key)
}
