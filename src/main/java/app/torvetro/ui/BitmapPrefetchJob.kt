/*
 * Fills the 72-slot tile array held in DayNightTiles for the current dark-mode, resolution and
 * reuse combination. Each missing tile is decoded from its asset in two passes, first for bounds
 * and then for pixels. It is then shrunk to at most 800 pixels wide and wrapped in a BitmapHolder.
 * Tiles already present are skipped, so a repeated run only fills gaps.
 */
package app.torvetro.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.graphics.BitmapHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/** Loads the 72 tiles into the shared cache, taking them in pairs from both ends toward the middle. */
class BitmapPrefetchJob(
    private val darkMode: Boolean,
    private val highRes: Boolean,
    private val reuse: Boolean,
    private val context: Context
) {
    suspend fun run(scope: CoroutineScope) {
        val activeKey = DayNightTiles.cacheKey(darkMode, highRes, reuse)
        // Mutable decoding and the shade overlay both apply only when reuse is on in light mode.
        val allowReuse = reuse && !darkMode
        // A new key discards every tile of the previous combination by installing a fresh all-null
        // array.
        if (DayNightTiles.activeKey != activeKey) {
            DayNightTiles.activeKey = activeKey
            DayNightTiles.cachedTiles = arrayOfNulls(72)
        }
        val cachedTiles = DayNightTiles.cachedTiles
        val idx = ArrayList<Int>()
        // Visit order is 0, 71, 1, 70, … 35, 36. Each index is added once, so distinct() drops
        // nothing.
        for (p in 0..35) {
            idx.add(p)
            idx.add(71 - p)
        }
        for (k in idx.distinct()) {
            // Cancellation is checked between tiles, outside runCatching, so it ends the loop
            // instead of being swallowed. Tiles stored so far stay cached.
            scope.coroutineContext.ensureActive()
            if (cachedTiles[k] != null) continue
            // A thrown error or a null decode leaves the slot null, so the next run tries that
            // tile again.
            cachedTiles[k] = runCatching {
                val path = DayNightTiles.tileUrl(k, darkMode, highRes, false)
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                DayNightTiles.openAsset(path).use { BitmapFactory.decodeStream(it, null, bounds) }
                val opt = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.RGB_565
                    // Wide sources are subsampled first: a 2000×1000 asset decodes at 1000×500,
                    // and the step below then scales it to 800×400 (500 * 800 / 1000 = 400).
                    inSampleSize = if (bounds.outWidth >= 1600) 2 else 1
                    inMutable = allowReuse
                }
                val raw = DayNightTiles.openAsset(path).use {
                    BitmapFactory.decodeStream(it, null, opt)
                } ?: return@runCatching null
                val targetW = if (raw.width > 920) 800 else raw.width
                val sized = if (targetW == raw.width) raw
                else Bitmap.createScaledBitmap(
                    raw,
                    targetW,
                    raw.height * targetW / raw.width,
                    true,
                ).also { raw.recycle() }
                BitmapHolder(if (allowReuse) DayNightTiles.applyShadeOverlay(context, sized, highRes, k) else sized)
            }.getOrNull()
        }
    }
}
