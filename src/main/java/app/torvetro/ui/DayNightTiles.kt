/*
 * Finds, loads and shades the tiles of the current car profile. degreeToIndex turns a heading in
 * degrees into one of 72 indices. tileUrl and cacheKey build the asset path and cache key for an
 * index and mode, and openAsset opens such a path through the profile after checking its profile
 * prefix. applyShadeOverlay reads the day and night boxes through loadBounds, rasterizes the
 * shapes CameraRegistry.find returns into a mask, and blends the matching day tile over a night
 * bitmap with blendTint. The bounds, the bitmaps and the volatile fields are process-wide and
 * shared by every caller.
 */
package app.torvetro.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import app.actions.TaskRunner
import app.graphics.BitmapHolder
import app.dashboard.ModalFunction
import app.transfer.NamedThreadFactory
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.math.ceil
import kotlinx.coroutines.asCoroutineDispatcher
import org.json.JSONObject

object DayNightTiles {

    @Volatile
    var activeKey: String? = null
    /**
     * Has 72 slots, one for each index degreeToIndex can return; being volatile, a newly assigned
     * array is seen by other threads at once.
     */
    @Volatile
    var cachedTiles = arrayOfNulls<BitmapHolder>(72)

    /**
     * loadBounds stores its per-profile bounds maps here, keyed by the profile's resolvedPath.
     */
    val memoryCache = ConcurrentHashMap<String, Any>()

    /** [memoryCache] under the name the Java readers use. */
    @JvmField
    val cache: ConcurrentHashMap<String, Any> = memoryCache
    @JvmField
    val bitmapCache = BitmapSizeCache(16777216, 0)

    /**
     * Rounds the heading to the nearest 5-degree step and wraps it into 0..71; the double modulo
     * keeps negative input in range. Example: 358 gives 71.6, rounded to 72, wrapped to 0; -7
     * gives -1.4, rounded to -1, then (-1 % 72 + 72) % 72 = 71.
     */
    @JvmStatic
    fun degreeToIndex(degree: Float): Int {
        val step = 5
        val index = Math.round(degree / step)
        return ((index % 72) + 72) % 72
    }

    // Paths look like "<profile>|<asset path>#<suffix>"; the profile part must match the current one.
    @Throws(FileNotFoundException::class)
    fun openAsset(relativePath: String): FileInputStream {
        val profile = CarProfiles.current
        // Everything from the first '#' is dropped, so the suffix tileUrl adds for dimmed night
        // tiles never reaches the stream; require throws IllegalArgumentException when the profile
        // prefix differs. Example: "p|donus/gece-acik/015.webp#sonuk" opens
        // "donus/gece-acik/015.webp" when resolvedPath is "p".
        val cleaned = relativePath.substringBefore('#')
        require(cleaned.substringBefore('|') == profile.resolvedPath)
        val resolved = profile.openStream(cleaned.substringAfter('|'))
        return resolved
    }

    /**
     * The file number is the index times 5, zero-padded to three digits, so index 3 names 015.webp
     * and index 71 names 355.webp; the suffix is added only for dimmed night tiles.
     */
    fun tileUrl(index: Int, day: Boolean, highContrast: Boolean, dimmed: Boolean): String {
        val step = (index * 5)
        val mode = if (day) "gunduz" else "gece"
        val contrast = if (highContrast) "katli" else "acik"
        val base = "%s|donus/%s-%s/%03d.webp".format(Locale.ROOT, CarProfiles.current.resolvedPath, mode, contrast, step)
        return base + if (dimmed && !day) "#sonuk" else ""
    }

    /**
     * Joins profile, day, contrast and effective dim flag with dashes. Dimming counts only at
     * night, as in tileUrl, so dimmed and undimmed day requests share one key, such as
     * "p-true-false-false".
     */
    fun cacheKey(day: Boolean, highContrast: Boolean, dimmed: Boolean): String {
        val profile = CarProfiles.current.resolvedPath
        val contrast = highContrast.toString()
        val mode = day.toString()
        val dim = (dimmed && !day).toString()
        return profile + "-" + mode + "-" + contrast + "-" + dim
    }

    /**
     * Returns baseBitmap untouched if the shapes, either box, the mask, the day tile or a copy is
     * missing, or if the mask's area falls outside the day tile. A mutable baseBitmap is changed
     * in place and returned.
     */
    fun applyShadeOverlay(context: Context, baseBitmap: Bitmap, highContrast: Boolean, timeIndex: Int): Bitmap {
        val polygons = CameraRegistry.find(context, timeIndex) ?: return baseBitmap
        val nightBox = loadBounds(context, false) ?: return baseBitmap
        val dayBox = loadBounds(context, true) ?: return baseBitmap
        // scale is bitmap pixels per box unit: a 1000-pixel-wide bitmap over a night box [100, 50,
        // 600, 300] gives 1000 / 500 = 2.
        val scale = baseBitmap.getWidth().toFloat() / (nightBox[2] - nightBox[0]).toFloat()
        val shadeMask = rasterizeShapes(collectHistory(polygons), ModalFunction(nightBox, scale, 2), scale * 8f, baseBitmap.getWidth(), baseBitmap.getHeight()) ?: return baseBitmap
        val contrastSuffix = if (highContrast) "katli" else "acik"
        val step = timeIndex * 5
        val dayAssetPath = String.format(Locale.ROOT, "%s|donus/gunduz-%s/%03d.webp", CarProfiles.current.resolvedPath, contrastSuffix, step)
        val dayAsset = runCatching {
            openAsset(dayAssetPath).use { input ->
                val options = BitmapFactory.Options().apply {
                    // Half-size decoding does not disturb the mapping below, because dayScale is
                    // taken from the decoded width.
                    inSampleSize = if (scale <= 0.6f) 2 else 1
                }
                BitmapFactory.decodeStream(input, null, options)
            }
        }.getOrNull() ?: return baseBitmap
        val dayScale = dayAsset.getWidth().toFloat() / (dayBox[2] - dayBox[0]).toFloat()
        // Maps the mask's top-left corner from night bitmap pixels to box units, then into day
        // tile pixels. With scale 2, mask left 40, a day box x from 80 to 480 and a decoded width
        // of 800 (dayScale 2): (100 + 40 / 2 - 80) * 2 = 80.
        val dayXO = (nightBox[0] + shadeMask.left / scale - dayBox[0]) * dayScale
        val dayYO = (nightBox[1] + shadeMask.top / scale - dayBox[1]) * dayScale
        val cropX = dayXO.toInt().coerceIn(0, dayAsset.getWidth())
        val cropY = dayYO.toInt().coerceIn(0, dayAsset.getHeight())
        // The far edges are rounded up and clamped to at least the near edge, so the crop covers
        // every partly touched day pixel and its size is never negative.
        val cropRight = ceil((nightBox[0] + (shadeMask.left + shadeMask.width) / scale - dayBox[0]) * dayScale).toInt().coerceIn(cropX, dayAsset.getWidth())
        val cropBottom = ceil((nightBox[1] + (shadeMask.top + shadeMask.height) / scale - dayBox[1]) * dayScale).toInt().coerceIn(cropY, dayAsset.getHeight())
        val cropWidth = cropRight - cropX
        val cropHeight = cropBottom - cropY
        if (cropWidth <= 0 || cropHeight <= 0) {
            dayAsset.recycle()
            return baseBitmap
        }
        val overlay = IntArray(cropWidth * cropHeight)
        // Only the cropped rectangle is copied, with cropWidth as stride, so the day tile can be
        // recycled before the blend loop.
        dayAsset.getPixels(overlay, 0, cropWidth, cropX, cropY, cropWidth, cropHeight)
        dayAsset.recycle()
        // A copy is made only for an immutable bitmap; a null config falls back to ARGB_8888.
        val output = if (baseBitmap.isMutable) baseBitmap else baseBitmap.copy(baseBitmap.getConfig() ?: Bitmap.Config.ARGB_8888, true) ?: return baseBitmap
        val maskWidth = shadeMask.width
        val maskHeight = shadeMask.height
        val basePixels = IntArray(maskWidth * maskHeight)
        output.getPixels(basePixels, 0, maskWidth, shadeMask.left, shadeMask.top, maskWidth, maskHeight)
        for (row in 0 until shadeMask.height) {
            // Each row and column is sampled at its pixel centre (+0.5) and mapped through the
            // same night-to-day transform as the crop. Samples landing outside the crop are
            // skipped and keep the night colour.
            val baseY = (shadeMask.top + row + 0.5f) / scale + nightBox[1]
            val overlayY = ((baseY - dayBox[1]) * dayScale).toInt() - cropY
            if (overlayY !in 0 until cropHeight) continue
            for (col in 0 until shadeMask.width) {
                val index = row * shadeMask.width + col
                // The mask's alpha is read as one float per mask pixel, row-major; zero or
                // negative values leave the pixel unchanged.
                val batteryFraction = (shadeMask.alpha as FloatArray)[index]
                if (batteryFraction <= 0.0f) continue
                val baseX = (shadeMask.left + col + 0.5f) / scale + nightBox[0]
                val overlayX = ((baseX - dayBox[0]) * dayScale).toInt() - cropX
                if (overlayX !in 0 until cropWidth) continue
                val baseColor = basePixels[index]
                basePixels[index] = blendTint(batteryFraction, baseColor, overlay[overlayY * cropWidth + overlayX])
            }
        }
        // Writes back the whole mask rectangle; skipped pixels still hold their original values.
        output.setPixels(basePixels, 0, shadeMask.width, shadeMask.left, shadeMask.top, shadeMask.width, shadeMask.height)
        return output
    }

    /**
     * decorative true selects the "gunduz" box and false the "gece" box, each four integers from
     * donus/kutu.json. The map is built once per resolvedPath. Any read or parse failure stores an
     * empty map, so both lookups return null for that profile from then on.
     */
    fun loadBounds(context: Context, decorative: Boolean): IntArray? {
        val profile = CarProfiles.current
        val key = profile.resolvedPath
        val bounds = (memoryCache.getOrPut(key) {
            runCatching {
                profile.openStream("donus/kutu.json").bufferedReader(Charsets.UTF_8).use { reader ->
                    val layoutObject = JSONObject(reader.readText()).getJSONObject("kutu")
                    val dayArray = layoutObject.getJSONArray("gunduz")
                    val dayBounds = IntArray(4) { index -> dayArray.getInt(index) }
                    val nightArray = layoutObject.getJSONArray("gece")
                    val nightBounds = IntArray(4) { index -> nightArray.getInt(index) }
                    mapOf(Pair(true, dayBounds), Pair(false, nightBounds))
                }
            }.getOrDefault(emptyMap())
        }) as Map<*, *>
        return bounds[decorative] as IntArray?
    }

    /**
     * Tasks sent to this dispatcher run one at a time on a single thread.
     */
    val singleThreadDispatcher = Executors.newSingleThreadExecutor(NamedThreadFactory(11)).asCoroutineDispatcher()

    /**
     * mainHandler below exposes this same Handler instance.
     */
    val bitmapAndPreference = Handler(Looper.getMainLooper())

    @JvmField
    val requestLimiter = TaskRunner(10)

    /** The main-thread handler the tile requests are posted to and cancelled from (TaskRunner, CacheCleanupTask). */
    @JvmField
    val mainHandler: Handler = bitmapAndPreference
}

/**
 * Mixes the day picture's pixel [overlay] over the night pixel [base] by [fraction] (the shade mask's value at
 * that pixel, 0..1), channel by channel including alpha.
 */
fun blendTint(fraction: Float, base: Int, overlay: Int): Int {
    // Each channel, alpha included, moves from base toward overlay by f and is rounded. Example: f
    // 0.25, base 0x40 (64), overlay 0xC0 (192) gives 64 + 128 * 0.25 = 96, or 0x60. Clamping f
    // keeps the result between the two values.
    val f = fraction.coerceIn(0f, 1f)
    fun mix(shift: Int): Int {
        val b = (base ushr shift) and 0xFF
        val o = (overlay ushr shift) and 0xFF
        return Math.round(b + (o - b) * f) and 0xFF
    }
    return (mix(24) shl 24) or (mix(16) shl 16) or (mix(8) shl 8) or mix(0)
}
