/*
 * Loads a widget image at most once per empty state. It proceeds only when a refresh is requested,
 * widget info exists and no image is held, then composes a cached or file-loaded bitmap with the
 * base pixels.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.graphics.BitmapHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetImageLoader(private val forceRefresh: Boolean, private val widgetInfo: StyleSpec?, private val context: Context?, private val nightMode: Boolean, private val imageState: MutableState<BitmapHolder?>) {
    suspend operator fun invoke() {
        if (!forceRefresh || widgetInfo == null) return
        if (imageState.value != null) return
        // context must be non-null here or !! throws. A null base result exits without touching
        // the state.
        val baseBmp = WidgetCache.loadBasePixels(context!!, nightMode) ?: return
        val cacheKey = WidgetCache.cacheKey(29, nightMode, false, false)
        // Önbellekte yoksa görsel dosyadan yüklenir.
        val hit = WidgetCache.bitmapCache[cacheKey] ?: withContext(Dispatchers.IO) { ImageFileLoader(cacheKey) }
        if (hit == null) return
        // The composing step runs on the Default dispatcher, off the main thread.
        imageState.value = withContext(Dispatchers.Default) {
            SaveKartImageCoroutine(context, hit, baseBmp, widgetInfo)
        }
    }
}
