/*
 * Loads one image in a coroutine and converts it to a Compose `ImageBitmap`, optionally passing it
 * through a disk cache first; any failure other than cancellation yields null.
 */
package app.byd.ui

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.zenrotia.BitmapLoader
import app.zenrotia.FileFilter2
import app.zenrotia.ReaderSettings
import java.util.concurrent.CancellationException

class LoadBitmapTask(
    private val context: Context,
    private val urlPrefix: String,
    private val imageSource: ReaderSettings,
    private val fileKey: String,
    private val diskCache: FileFilter2?,
) {
    suspend fun load(): ImageBitmap? {
        return try {
            // The lookup key joins the prefix, the source folder and the file key with slashes.
            val key = urlPrefix + "/" + "${imageSource.folder}/${fileKey}"
            val bitmap = BitmapLoader.loadBitmap(context, key) ?: return null
            // If there is no cache, or `store` returns null, the freshly loaded bitmap is used as
            // is.
            val stored = diskCache?.store(fileKey, bitmap, false) ?: bitmap
            stored.asImageBitmap()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being swallowed by
            // the catch-all below.
            throw e
        } catch (e: Throwable) {
            null
        }
    }

}
