package app.torvetro.ui

import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap

/**
 * The turntable tiles kept in memory (DayNightTiles.bitmapCache), keyed by tile path and limited to [maxBytes]
 * of pixels (4 bytes each). [kind] numbers the compiled cache class.
 */
class BitmapSizeCache(maxBytes: Int, private val kind: Int) : LruCache<String, ImageBitmap>(maxBytes) {
    override fun sizeOf(key: String, value: ImageBitmap): Int = value.width * value.height * 4
}
