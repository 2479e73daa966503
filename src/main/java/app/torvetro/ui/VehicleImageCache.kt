package app.torvetro.ui

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope

/** The vehicle header's pictures, kept in memory by profile and colour (8 MB of pixels). */
object BitmapBlur {
    val cache = BitmapSizeCache(8 * 1024 * 1024, 1)
}

/**
 * Loads the car picture of a profile: the day turntable frame at 0° ("donus/gunduz-acik/000.webp",
 * as DayNightTiles names the frames). The built-in profile has no files and gives null, as does a
 * failed read.
 */
class LoadSuspendTask(
    private val source: FileSource,
    private val force: Boolean,
    private val previous: ImageBitmap?,
) : suspend (CoroutineScope) -> ImageBitmap? {
    override suspend fun invoke(scope: CoroutineScope): ImageBitmap? {
        if (source.hasNoDirectory()) return previous
        return runCatching {
            source.openStream("donus/gunduz-acik/000.webp").use { BitmapFactory.decodeStream(it) }?.asImageBitmap()
        }.getOrNull() ?: previous
    }
}

object VehicleImageCache {
    /**
     * The car picture of [profile] for the header: taken from [BitmapBlur.cache] when there, else
     * loaded off the main thread ([CacheFetchCoroutine]); null until loaded. [force] reloads past the
     * cache. The key holds the profile and [color], so another colour loads anew.
     */
    @Composable
    fun rememberVehicleBitmap(context: Context, profile: FileSource, color: Any?, force: Boolean): ImageBitmap? {
        val key = profile.resolvedPath + "|" + color
        val cached = if (force) null else BitmapBlur.cache.get(key)
        return produceState(cached, key, force) { CacheFetchCoroutine(profile, force, key).invoke(this) }.value
    }
}
