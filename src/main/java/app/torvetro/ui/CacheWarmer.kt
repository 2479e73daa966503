/*
 * Shows the bitmap for the selected disposition and then warms its neighbours. The bitmap comes
 * from DayNightTiles.cacheBitmap, or is decoded on Dispatchers.IO when the cache misses. The key
 * comes from tileUrl over all four flags, and is stored beside the bitmap so offset records which
 * variant is shown.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.graphics.BitmapHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Seçili görüntüyü önbellekten ya da IO'da çözerek [offset]'e yazar, ardından iki komşusu için
 * ısıtma işlerini başlatır.
 */
internal class CacheWarmer(
    private val disposition: Int,
    private val filter: Boolean,
    private val alternate: Boolean,
    private val caption: Boolean,
    private val context: Context,
    private val offset: MutableState<Pair<String, BitmapHolder>?>,
) {
    internal suspend fun warm(scope: CoroutineScope) {
        // A disposition of 0 clears the image and starts no warm-up jobs.
        if (disposition == 0) {
            offset.value = null
            return
        }
        // delay is a cancellation point, so a caller cancelled within these 120 ms never looks up
        // or decodes anything.
        delay(120L)
        val key = DayNightTiles.tileUrl(disposition, filter, alternate, caption)
        var kicked: BitmapHolder? = DayNightTiles.cacheBitmap[key]
        if (kicked == null) {
            kicked = withContext(Dispatchers.IO, BitmapDecoder(disposition, context, key, alternate))
        }
        // A null decode result leaves the previous offset value in place, but the neighbour
        // warm-up still runs.
        if (kicked != null) offset.value = Pair(key, kicked)
        for (direction in intArrayOf(1, -1)) {
            scope.launch(block = CacheWarmupJob(context, filter, alternate, disposition, direction, caption))
        }
    }
}
