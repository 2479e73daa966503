package app.torvetro.ui

import android.graphics.Bitmap
import android.util.LruCache

/** Recording thumbnails already extracted (ThumbnailLoadCoroutine), keyed by the part's name. */
object Thumbnails {
    /** At most 90 entries, as the event list's thumbnail cache (EventListKt.thumbnailCache). */
    @JvmField
    val ThumbnailCache: LruCache<String, Bitmap> = LruCache<String, Bitmap>(90)
}
