package app.torvetro.ui

import android.content.Context
import android.util.LruCache
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap

/**
 * The car-picture cache and its loader under the name the Java preview background (PreviewLambda)
 * uses: the header pictures' cache ([BitmapBlur.cache]) and [VehicleImageCache.rememberVehicleBitmap].
 */
object BitmapCache {
    @JvmField
    val cache: LruCache<String, ImageBitmap> = BitmapBlur.cache

    /** The car picture of [profile] keyed by [color]; [force] reloads past the cache; null until loaded. */
    @JvmStatic
    @Composable
    fun load(context: Context, profile: FileSource, color: Any?, force: Boolean): ImageBitmap? =
        VehicleImageCache.rememberVehicleBitmap(context, profile, color, force)
}
