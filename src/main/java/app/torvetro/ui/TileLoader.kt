// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvetro.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.graphics.BitmapHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The IO body CacheWarmupJob runs: decodes the turntable tile [index] at [path] into
 * DayNightTiles.bitmapCache and returns it (null when it cannot be read). [highContrast] is the
 * tile set the path was built for.
 */
class TileLoader(
    val index: Int,
    completion: kotlin.coroutines.Continuation<Any?>?,
    val context: Context,
    val path: String,
    val highContrast: Boolean,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("ACCIDENTAL_OVERRIDE") // the JVM method is BaseContinuationImpl.create(Object, Continuation), which this overrides
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        return TileLoader(index, completion, context, path, highContrast)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as TileLoader).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return DayNightTiles.decodeTile(context, index, path, highContrast)
    }
}

/** The IO body CacheWarmer runs for the shown tile: the same decode as [TileLoader]. */
fun BitmapDecoder(index: Int, context: Context, path: String, highContrast: Boolean): suspend CoroutineScope.() -> BitmapHolder? =
    { DayNightTiles.decodeTile(context, index, path, highContrast) }

/** [DayNightTiles.bitmapCache] under the name CacheWarmer reads it by. */
val DayNightTiles.cacheBitmap: BitmapSizeCache get() = bitmapCache

/**
 * Decodes one turntable tile as BitmapPrefetchJob does (wide sources at half size, RGB_565, at
 * most 800 px wide once over 920) and keeps it in [DayNightTiles.bitmapCache] under [path]. A
 * night path marked "#sonuk" (see tileUrl) is decoded mutable and gets the shade overlay. Any
 * failure gives null and leaves the cache as it was.
 */
internal fun DayNightTiles.decodeTile(context: Context, index: Int, path: String, highContrast: Boolean): BitmapHolder? {
    val dimmed = path.endsWith("#sonuk")
    val tile = runCatching {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        openAsset(path).use { BitmapFactory.decodeStream(it, null, bounds) }
        val opt = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.RGB_565
            inSampleSize = if (bounds.outWidth >= 1600) 2 else 1
            inMutable = dimmed
        }
        val raw = openAsset(path).use { BitmapFactory.decodeStream(it, null, opt) } ?: return@runCatching null
        val targetW = if (raw.width > 920) 800 else raw.width
        val sized = if (targetW == raw.width) raw
        else Bitmap.createScaledBitmap(raw, targetW, raw.height * targetW / raw.width, true).also { raw.recycle() }
        BitmapHolder(if (dimmed) applyShadeOverlay(context, sized, highContrast, index) else sized)
    }.getOrNull() ?: return null
    bitmapCache.put(path, tile)
    return tile
}
