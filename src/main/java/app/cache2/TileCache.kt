/*
 * Loads map tiles for an x/y/zoom triple through three layers: an in-memory LRU of 64 bitmaps, a
 * PNG file under the app cache directory that is used for seven days, and an authenticated HTTP
 * download that fills the disk layer. Downloads run on the IO dispatcher under a six-permit
 * semaphore. A call that ends without a bitmap stamps its key in failedTiles, and for sixty
 * seconds after that, later calls return null without touching disk or network. The remaining
 * functions convert between longitude/latitude and Web Mercator world pixels of 256-pixel tiles at
 * a possibly fractional zoom, and give ground resolution.
 */
package app.cache2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache

import app.actions.UrlSecurity
import app.sync.CloudSync

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/**
 * Harita karolarını bellek (LruCache) ve disk önbelleği üzerinden yükler; yoksa
 * sunucudan indirir. Eşzamanlı indirmeler bir [Semaphore] ile sınırlanır ve
 * alınamayan bir karo bir dakika boyunca yeniden istenmez.
 */
object TileCache {
    /** The cache itself, under the name Java readers use (ZoomState). */
    @JvmField
    val instance: TileCache = this

    /**
     * Capacity counts entries, not bytes, because sizeOf is not overridden. Adding a 65th tile
     * evicts the least recently used one.
     */
    val tileBitmaps = LruCache<String, Bitmap>(64)
    /**
     * At most six coroutines hold a permit at once; the others suspend in withPermit. The time
     * spent reading the disk file also counts against a permit.
     */
    val requestSemaphore: Semaphore = Semaphore(6)
    /**
     * Maps a tile key to the wall-clock time of its last failed load. It is a plain HashMap, so
     * every access locks on the map itself.
     */
    val failedTiles = HashMap<String, Long>()

    suspend fun loadTile(
        context: Context,
        tileX: Int,
        tileY: Int,
        zoom: Int
    ): Bitmap? {

        // For x=3, y=5, zoom=4 the key is "3/5/4" and the disk file is harita/3_5_4.png.
        val key = "$tileX/$tileY/$zoom"
        val cachedBitmap = tileBitmaps[key]

        if (cachedBitmap != null) return cachedBitmap

        // now is taken before waiting for a permit. Both the seven-day disk check and a recorded
        // failure time therefore refer to when the call started.
        val now = System.currentTimeMillis()
        val lastFailureTimeMillis = synchronized(failedTiles) { failedTiles[key] }

        // A failure stamped at t=1000 blocks loads until t=61000; from that point the condition is
        // false and loading proceeds.
        if (lastFailureTimeMillis != null && now - lastFailureTimeMillis < 60000L) {
            return null
        }

        return requestSemaphore.withPermit {
            withContext(Dispatchers.IO) {
                val tileFile = File(context.cacheDir, "harita/${tileX}_${tileY}_$zoom.png")
                // Disk önbelleğindeki karo 7 gün geçerli
                val fileBitmap = if (
                    tileFile.isFile && now - tileFile.lastModified() < 604800000L
                ) {
                    // A thrown decode error becomes null and falls through to the network, as does
                    // a null result from BitmapFactory.
                    runCatching { BitmapFactory.decodeFile(tileFile.path) }.getOrNull()
                } else {
                    null
                }

                val bitmap = fileBitmap ?: run {
                    // A blank key becomes null, which skips the request and counts as a failure.
                    val bearerToken = CloudSync.getKey()
                        .takeIf { it.isNotBlank() }
                    val url = buildString {
                        // A JVM system property can replace the base URL. The tile numbers are
                        // appended as x/y/zoom with no trailing slash.
                        append(System.getProperty("torvetro.karoSunucu", "https://api.tiles.example/api/v1/app/Harita/Karo/"))
                        append(tileX)
                        append('/')
                        append(tileY)
                        append('/')
                        append(zoom)
                    }

                    val bytes = if (bearerToken != null && UrlSecurity.isSafeAddress(url)) {
                        val connection = URL(url).openConnection() as HttpURLConnection

                        try {
                            connection.connectTimeout = 8000
                            connection.readTimeout = 10000
                            // Redirects are not followed, so a 3xx reply fails the OK check below
                            // and is recorded as a failure.
                            connection.instanceFollowRedirects = false
                            connection.setRequestProperty(
                                "Authorization",
                                "Bearer $bearerToken"
                            )

                            // Only a 200 reply whose Content-Type starts with image/ is read. A
                            // missing header becomes an empty string and is rejected.
                            if (
                                connection.responseCode != HttpURLConnection.HTTP_OK ||
                                !connection.contentType.orEmpty().startsWith("image/")
                            ) {
                                null
                            } else {
                                // The whole body is read into memory first, then bodies under 100
                                // or over 512000 bytes are dropped.
                                connection.inputStream.use { input -> input.readBytes() }
                                    .takeIf { it.size in 100..512000 }
                            }
                        } catch (e: Exception) {
                            // Any exception, such as a timeout, becomes null and is recorded as a
                            // failure.
                            null
                        } finally {
                            connection.disconnect()
                        }
                    } else {
                        null
                    }

                    bytes?.also { tileBytes ->
                        runCatching {
                            // Writing is best effort: an error is swallowed and decoding still
                            // proceeds. Writing also refreshes lastModified, which restarts the
                            // seven-day window.
                            tileFile.parentFile?.mkdirs()
                            tileFile.writeBytes(tileBytes)
                        }
                    }?.let { tileBytes ->
                        BitmapFactory.decodeByteArray(
                            tileBytes,
                            0,
                            tileBytes.size
                        )
                    }
                }

                if (bitmap != null) {
                    // A tile read from disk is not rewritten, so its age keeps counting from when
                    // it was downloaded.
                    tileBitmaps.put(key, bitmap)
                } else {
                    synchronized(failedTiles) {
                        failedTiles[key] = now
                    }
                }

                bitmap
            }
        }
    }

    @JvmStatic
    fun lngToPixelX(longitude: Double, zoom: Double): Double {
        // World width in pixels is 256 at zoom 0 and 512 at zoom 1. For example, longitude 0 at
        // zoom 0 gives 180/360*256 = 128.
        val scale = 256.0 * 2.0.pow(zoom)
        return (longitude + 180.0) / 360.0 * scale
    }

    @JvmStatic
    fun latToPixelY(latitude: Double, zoom: Double): Double {
        // Clamping keeps the log finite, because at ±90 both tan and 1/cos diverge. Latitudes
        // beyond the range map near the top or bottom edge.
        val safeLatitude = latitude.coerceIn(-85.05, 85.05)
        val radians = safeLatitude * PI / 180.0
        val mercatorRadians = ln(1.0 / cos(radians) + tan(radians))
        val scale = 256.0 * 2.0.pow(zoom)

        // Latitude 0 gives mercatorRadians 0 and y = scale/2, which is 128 at zoom 0. Northern
        // latitudes give smaller y, because y grows downward.
        return (1.0 - mercatorRadians / PI) / 2.0 * scale
    }

    @JvmStatic
    fun pixelXToLng(pixelX: Double, zoom: Double): Double {
        val scale = 256.0 * 2.0.pow(zoom)
        // Inverse of lngToPixelX: pixel 128 at zoom 0 returns 0. Pixels outside 0..scale give
        // longitudes beyond ±180 without wrapping.
        return pixelX / scale * 360.0 - 180.0
    }

    @JvmStatic
    fun pixelYToLat(pixelY: Double, zoom: Double): Double {
        val scale = 256.0 * 2.0.pow(zoom)
        val radians = PI - 2.0 * PI * pixelY / scale

        // (e^r - e^-r)/2 is sinh(r), and atan(sinh(r)) undoes the Mercator formula above. For
        // example, y = scale/2 gives r = 0 and latitude 0.
        return atan(
            (Math.exp(radians) - Math.exp(-radians)) /
                    2.0
        ) * (180.0 / PI)
    }

    @JvmStatic
    fun metersPerPixel(latitude: Double, zoom: Double): Double {
        // At latitude 0 and zoom 0 this returns the constant itself. Each zoom step halves it, and
        // cos shrinks it toward the poles, halving it at latitude 60.
        return 156543.03392 *
                cos(latitude * PI / 180.0) /
                2.0.pow(zoom)
    }
}
