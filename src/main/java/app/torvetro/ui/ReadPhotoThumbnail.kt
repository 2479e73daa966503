/*
 * Reads foto.jpg from the kadran-foto folder in the app files directory and returns it as a
 * thumbnail 96 pixels wide. It returns null when the file is missing, cannot be decoded or
 * decoding throws.
 */
package app.torvetro.ui

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File

// --- Fonksiyon: ReadPhotoThumbnail ---
suspend fun readPhotoThumbnail(context: Context?): ImageBitmap? {
    val yol = File(File(context!!.filesDir, "kadran-foto"), "foto.jpg").takeIf { it.isFile }
        ?: return null
    val bitmap = try {
        BitmapFactory.decodeFile(yol.path)
    } catch (t: Throwable) {
        null
    } ?: return null
    val hedefEn = 96
    // Height keeps the aspect ratio and is at least 1; for a 1920x1080 photo it is 1080*96/1920 =
    // 54.
    val hedefBoy = (bitmap.height.toFloat() * hedefEn / bitmap.width).toInt().coerceAtLeast(1)
    val kucuk = android.graphics.Bitmap.createScaledBitmap(bitmap, hedefEn, hedefBoy, true)
    return kucuk.asImageBitmap()
}
