package app.zenrotia

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.torvetro.ui.CarProfiles
import app.trip.Appearance
import app.trip.AppearanceSettings
import java.util.concurrent.ConcurrentHashMap

/** The car pictures already drawn in an appearance, by the loader's key. */
internal object DefaultLists {
    val memoryCache = ConcurrentHashMap<String, ImageBitmap>()
}

/**
 * The car drawn in [appearance] for [modelImageLoader]: the current car profile's day picture at 0°
 * ("donus/gunduz-acik/000.webp", as VehicleImageCache reads it), scaled to at most [maxSize] wide and
 * [maxDimension] high, painted through AppearanceSettings' mask (tintPixels, applyMaskEffect), kept in
 * [DefaultLists.memoryCache] under [key]. Null for the built-in profile (no files) or a failed read.
 * Guessed: which picture the loader draws (the caller is in no file).
 */
internal fun LineSource(context: Context, maxSize: Int, maxDimension: Int?, appearance: Appearance, key: String): ImageBitmap? {
    val profile = CarProfiles.current
    if (profile.hasNoDirectory()) return null
    val source = runCatching {
        profile.openStream("donus/gunduz-acik/000.webp").use { BitmapFactory.decodeStream(it) }
    }.getOrNull() ?: return null
    val scale = minOf(1f, maxSize.toFloat() / source.width, (maxDimension ?: source.height).toFloat() / source.height)
    val sized = if (scale < 1f) {
        Bitmap.createScaledBitmap(source, (source.width * scale).toInt().coerceAtLeast(1), (source.height * scale).toInt().coerceAtLeast(1), true)
    } else source
    val pixels = IntArray(sized.width * sized.height)
    sized.getPixels(pixels, 0, sized.width, 0, 0, sized.width, sized.height)
    AppearanceSettings.applyMaskEffect(pixels, AppearanceSettings.tintPixels(pixels), appearance, 0xFF808080.toInt())
    val drawn = Bitmap.createBitmap(pixels, sized.width, sized.height, Bitmap.Config.ARGB_8888).asImageBitmap()
    DefaultLists.memoryCache[key] = drawn
    return drawn
}
