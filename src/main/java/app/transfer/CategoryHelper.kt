/*
 * Defines three independent function objects that callers invoke like plain functions: a JPEG
 * encoder for the bitmap held in a shared reference, a geoid height lookup that bilinearly
 * interpolates a grid loaded once into static state on ElevationGrid, and a preferences writer.
 * Only the lookup keeps state between calls.
 */
package app.transfer

import android.content.SharedPreferences
import android.graphics.Bitmap
import app.imaging.ImageScaling
import app.sync.ElevationGrid
import app.sync.GpsTracker
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.min

/** Görüntüyü en uzun kenar sınırına ölçekler ve verilen kaliteyle JPEG olarak kodlar. */
class JpegEncoder(
    private val source: Ref.ObjectRef<Bitmap>,
) : (Int, Int) -> ByteArray? {
    override fun invoke(maxSide: Int, quality: Int): ByteArray? {
        val original = source.element
        val (width, height) = ImageScaling.fitSize(original.width, original.height, maxSide)
        // When the dimensions are unchanged, the original is compressed directly without making a
        // copy.
        val scaled = if (width == original.width && height == original.height) {
            original
        } else {
            Bitmap.createScaledBitmap(original, width, height, true)
        }
        try {
            val stream = ByteArrayOutputStream()
            return if (scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream)) stream.toByteArray() else null
        } finally {
            // Only a copy made here is recycled, even when compression fails or throws, so the
            // caller's bitmap stays usable.
            if (scaled != original) scaled.recycle()
        }
    }
}

/**
 * EGM2008 jeoit yüksekliği: 30 dakikalık ızgarada (361 × 720, 16 bit big-endian)
 * çift doğrusal aradeğerleme. Izgara ilk çağrıda bir kez yüklenir.
 */
class GeoidHeightLookup(
    private val tracker: GpsTracker,
) : (Double, Double) -> Double? {
    override fun invoke(latitude: Double, longitude: Double): Double? {
        var grid = ElevationGrid.cached
        if (grid == null) {
            // After any load attempt, even a failed one, later calls never retry; they only reread
            // the cache under the lock.
            grid = if (ElevationGrid.loadAttempted) {
                synchronized(ElevationGrid) { ElevationGrid.cached }
            } else {
                synchronized(ElevationGrid) {
                    // Rechecked under the lock so that concurrent first calls load the asset only
                    // once.
                    ElevationGrid.cached ?: if (ElevationGrid.loadAttempted) {
                        null
                    } else {
                        ElevationGrid.loadAttempted = true
                        ElevationGrid.cached = runCatching {
                            tracker.context.assets.open("jeoit/egm2008-30dk.bin").use { stream ->
                                val bytes = stream.readBytes()
                                // Any other file size, or any read exception caught by
                                // runCatching, leaves the grid null.
                                if (bytes.size != 519840) {
                                    null
                                } else {
                                    val values = ShortArray(259920)
                                    for (i in 0 until 259920) {
                                        val offset = i * 2
                                        // The high byte keeps its sign and the low byte is masked,
                                        // which gives a signed big-endian 16-bit value.
                                        values[i] = ((bytes[offset].toInt() shl 8) or (bytes[offset + 1].toInt() and 0xff)).toShort()
                                    }
                                    ElevationGrid(values)
                                }
                            }
                        }.getOrNull()
                        ElevationGrid.cached
                    }
                }
            }
        }
        if (grid == null || latitude.isInfinite() || latitude.isNaN() || longitude.isInfinite() || longitude.isNaN() ||
            latitude < -90.0 || latitude > 90.0 || longitude < -180.0 || longitude > 360.0
        ) {
            return null
        }
        val rowPos = (90.0 - latitude) / 0.5
        // Example: latitude 45.25 and longitude -0.25 give rowPos 89.5 and colPos 719.5, so row is
        // 89, col is 719, nextCol wraps to 0 and both fractions are 0.5.
        val colPos = (longitude % 360.0 + 360.0) % 360.0 / 0.5
        // At latitude -90 the row clamps to 359 with rowFrac 1.0, so nextRow 360 is still a valid
        // row.
        val row = min(rowPos.toInt(), 359)
        val col = min(colPos.toInt(), 719)
        val nextCol = (col + 1) % 720
        val rowFrac = rowPos - row
        val colFrac = colPos - col
        val topLeft = grid.valueAt(row, col)
        val colRest = 1.0 - colFrac
        val rowRest = 1.0 - rowFrac
        // Each corner's weight is a product of the fractions, and the four weights sum to 1; with
        // both fractions at 0.5, each corner counts for a quarter.
        val top = grid.valueAt(row, nextCol) * colFrac * rowRest + topLeft * colRest * rowRest
        val nextRow = row + 1
        val withBottomLeft = grid.valueAt(nextRow, col) * colRest * rowFrac + top
        return grid.valueAt(nextRow, nextCol) * colFrac * rowFrac + withBottomLeft
    }
}

/** "saat." önekli anahtara zaman değerini eşzamanlı yazar; yazılamazsa hata atar. */
class ClockPrefsWriter(
    private val prefs: SharedPreferences,
) : (String, Long) -> Unit {
    override fun invoke(key: String, value: Long) {
        // commit writes synchronously, and a false result makes check throw IllegalStateException.
        check(prefs.edit().putLong("saat.$key", value).commit())
    }
}
