package app.transfer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.lazy.quadrantRect
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.roundToInt

/**
 * Builds a clip's small cover ("kapakK") from its full cover ("kapak"): for a combined camera
 * picture only the quarter of [makeCover]'s camera index (the order of
 * [CameraPositions.CAMERA_POSITIONS], quarters as in quadrantRect), scaled to at most 320 px on
 * the long side and written as a JPEG of at most 32768 bytes, the size covers are served up to.
 */
class ThumbnailProcessor {

    companion object {
        @JvmField
        val secondaryInstance = ThumbnailProcessor()

        /** The preview controllers' instance, their playback clock (PlaybackController paces frames by [now]). */
        @JvmField
        val quaternaryInstance = ThumbnailProcessor()

        private const val MAX_SIDE = 320
        private const val MAX_BYTES = 32768
    }

    /** Monotonic milliseconds, which wall-clock changes do not move. */
    fun now(): Long = android.os.SystemClock.elapsedRealtime()

    fun makeCover(source: File, target: File, camera: Int): Boolean {
        val full = BitmapFactory.decodeFile(source.absolutePath) ?: return false
        try {
            // A camera index picks one quarter of the combined picture; -1 keeps the whole frame.
            val bounds = if (camera >= 0) quadrantRect(camera + 1, true) else null
            val part = if (bounds != null) {
                val x = (bounds.left * full.width).roundToInt()
                val y = (bounds.top * full.height).roundToInt()
                val w = ((bounds.right - bounds.left) * full.width).roundToInt().coerceIn(1, full.width - x)
                val h = ((bounds.bottom - bounds.top) * full.height).roundToInt().coerceIn(1, full.height - y)
                Bitmap.createBitmap(full, x, y, w, h)
            } else full
            val longSide = maxOf(part.width, part.height)
            val scale = if (longSide > MAX_SIDE) MAX_SIDE.toDouble() / longSide else 1.0
            val small = if (scale < 1.0) {
                Bitmap.createScaledBitmap(
                    part,
                    maxOf(1, (part.width * scale).roundToInt()),
                    maxOf(1, (part.height * scale).roundToInt()),
                    true,
                )
            } else part
            try {
                // Lower qualities are tried until the JPEG fits.
                for (quality in listOf(75, 60, 45, 30)) {
                    val output = ByteArrayOutputStream()
                    if (small.compress(Bitmap.CompressFormat.JPEG, quality, output) && output.size() in 1..MAX_BYTES) {
                        target.writeBytes(output.toByteArray())
                        return true
                    }
                }
                return false
            } finally {
                if (small !== part) small.recycle()
                if (part !== full) part.recycle()
            }
        } finally {
            full.recycle()
        }
    }
}
