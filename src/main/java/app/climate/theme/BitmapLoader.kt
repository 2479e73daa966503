/*
 * Decodes one image file from a folder under a base path, optionally passes it through an
 * ImageFilter, and stores the result in ImageCache under the given key unless the filter rejects
 * the file name.
 */
package app.climate.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import images.ImageCache
import images.ImageFilter
import app.zenrotia.ReaderSettings
import images.loadBitmap

class BitmapLoader(
    private val context: Context,
    private val baseUrl: String,
    private val sourceInfo: ReaderSettings,
    private val keyProvider: JsonBool,
    private val listener: ImageFilter?,
    private val cacheKey: String
) {
    suspend fun load(): ImageBitmap? {
        // A mutable ARGB_8888 bitmap keeps the decoded pixels editable for the filter's transform.
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
            inMutable = true
        }
        val folder = sourceInfo.folder
        val path = "$baseUrl/$folder/${keyProvider.fileName()}"
        // The path is base/folder/fileName, for example "b/f/a.png"; a failed decode returns null
        // and nothing is cached.
        val rawBitmap = loadBitmap(context, path, options) ?: return null
        val finalBitmap = if (listener != null) {
            // A null result from transform keeps the raw bitmap.
            val replacement = listener.transform(keyProvider.fileName(), rawBitmap, false)
            replacement ?: rawBitmap
        } else {
            rawBitmap
        }
        val holder = finalBitmap.asImageBitmap()
        // With no filter every image is cached.
        if (listener == null || listener.accept(keyProvider.fileName())) {
            ImageCache.put(cacheKey, holder)
        }
        return holder
    }
}
