package images

import android.graphics.Bitmap

/**
 * A filter over the car images as they are loaded (BitmapLoader): [transform] may hand back a
 * replacement for the decoded bitmap (null keeps it), and only the file names it [accept]s are cached.
 */
interface ImageFilter {
    fun transform(fileName: String, bitmap: Bitmap, recycle: Boolean): Bitmap?

    fun accept(fileName: String): Boolean
}
