package app.torvetro.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.cache.LocalValue
import java.io.File
import java.io.FileOutputStream

/**
 * The home screen's wall picture (background CarRepository.DUVAR): UriLoadCoroutine imports the
 * picked picture here, UriImporter then switches the layout's background to it.
 */
object UriStore {
    /** Where the imported wall picture is kept. */
    @JvmField
    val LOCAL: LocalValue = LocalValue("duvar", "duvar.jpg")

    /** Long side of the stored picture at most this many pixels (a screen's width is enough). */
    private const val MAX_SIDE = 2048

    /**
     * Reads the picture at [uri], scales it so its long side is at most [MAX_SIDE] and stores it as
     * JPEG in [LOCAL] (through a .part file, so a half-written picture never replaces the old one).
     * True when it was stored; false when the picture could not be read.
     */
    @JvmStatic
    fun importUri(context: Context, uri: Uri): Boolean {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) } ?: return false
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return false
        var sample = 1
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        var bitmap = resolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return false
        val longSide = Math.max(bitmap.width, bitmap.height)
        if (longSide > MAX_SIDE) {
            val scale = MAX_SIDE.toFloat() / longSide
            bitmap = Bitmap.createScaledBitmap(
                bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true,
            )
        }
        val file = LOCAL.file(context)
        file.parentFile?.mkdirs()
        val part = File(file.parentFile, file.name + ".part")
        FileOutputStream(part).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (!part.renameTo(file)) {
            file.delete()
            if (!part.renameTo(file)) {
                part.delete()
                return false
            }
        }
        return true
    }
}
