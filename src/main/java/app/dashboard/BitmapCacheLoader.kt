/*
 * Returns a Compose ImageBitmap for a drawable resource, reusing the drawableCache entry keyed by
 * resource id or building and storing one on a miss; any exception yields null.
 */
package app.dashboard

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap

suspend fun BitmapCacheLoader(resId: Int, context: Context): Any? {
    return runCatching {
        val cache = drawableCache
        var holder = cache.get(resId) as androidx.compose.ui.graphics.ImageBitmap?
        if (holder == null) {
            val drawable = context.getResources().getDrawable(resId, null)
            // The cast throws for any drawable that is not a BitmapDrawable, which runCatching
            // turns into a null result.
            val bmp = (drawable as BitmapDrawable).getBitmap()
            val h = androidx.compose.ui.graphics.ImageBitmap(bmp)
            h.d()
            cache.put(resId, h)
            holder = h
        }
        holder
    }.getOrNull()
}
