package app.torvetro.ui

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File

/** The home screen's bitmap image under the app's name (app.graphics.BitmapHolder: Compose's ImageBitmap). */
typealias BitmapHolder = app.graphics.BitmapHolder

/**
 * The imported wall picture (background CarRepository.DUVAR, stored by UriStore), decoded whole;
 * null while there is none or it cannot be decoded.
 */
fun ImageBitmap.Companion.load(context: Context): ImageBitmap? {
    val file = FileHelper.getWallpaperFile(context)
    if (!file.isFile) return null
    return BitmapFactory.decodeFile(file.path)?.asImageBitmap()
}

/** Where the wall picture lives, and the stamp of the stored picture last seen. */
object FileHelper {
    /** The wall picture's file (UriStore.LOCAL); resolving it refreshes [clock]. */
    @JvmStatic
    fun getWallpaperFile(context: Context): File =
        UriStore.LOCAL.file(context).also { clock.seen(it) }

    /** The wall picture's stamp: its file's modification time, 0 while no stored picture was seen. */
    @JvmField
    val clock = WallpaperClock()

    class WallpaperClock {
        private val stamp = mutableLongStateOf(0L)

        /** The stamp (ms); positive once a stored wall picture was seen. */
        fun h(): Long = stamp.longValue

        internal fun seen(file: File) {
            stamp.longValue = if (file.isFile) file.lastModified() else 0L
        }
    }
}
