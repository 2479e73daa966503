/*
 * Decodes files/kadran-foto/foto.jpg into an ImageBitmap, returning null when the file is missing
 * or cannot be decoded.
 */
package app.dial

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File

internal suspend fun kadranFotoYukle(via: Context): ImageBitmap? {
    val dosya = File(File(via.filesDir, "kadran-foto"), "foto.jpg").takeIf { it.isFile }
    val b = dosya?.let { runCatching { BitmapFactory.decodeFile(it.path) }.getOrNull() }
    return b?.let { it.asImageBitmap().also { g -> g.prepareToDraw() } }
}
