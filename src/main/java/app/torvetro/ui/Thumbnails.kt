package app.torvetro.ui

import android.graphics.Bitmap
import android.util.LruCache

/** Recording thumbnails already extracted (ThumbnailLoadCoroutine): the event list's cache (EventListKt.thumbnailCache). */
object Thumbnails {
    @JvmField
    val ThumbnailCache: LruCache<String, Bitmap> = thumbnailCache
}
