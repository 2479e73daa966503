package app.climate.scene

import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap

/** The car scene's rendered images, by scene key and pose ("<scene key>/<pose>"). */
object SceneImageCache {
    /** The last 8 images. */
    val cache: LruCache<String, ImageBitmap> = LruCache(8)
}
