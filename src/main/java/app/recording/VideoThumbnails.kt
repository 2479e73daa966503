/*
 * Writes a JPEG thumbnail of one video frame. saveFrame opens a MediaMetadataRetriever, takes the
 * frame closest to the time, first at any frame and then at a sync frame, and always releases the
 * retriever. Any exception gives false. The frame is tried at longest sides of 480 and then 360,
 * each at falling JPEG qualities, until one fits the size limit.
 */
package app.recording

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.roundToInt

internal object VideoThumbnails {
    private val JPEG_QUALITIES = listOf(70, 60, 50, 40, 30)

    fun fitSize(width: Int, height: Int, maxSide: Int): Pair<Int, Int> {
        require(width > 0 && height > 0 && maxSide > 0)
        val current = maxOf(width, height)
        // Example: 1920x1080 with maxSide 480 gives a scale of 0.25 and 480x270; each side is at
        // least 1.
        if (current <= maxSide) return width to height

        val scale = maxSide.toDouble() / current.toDouble()
        return maxOf(1, (width * scale).roundToInt()) to maxOf(1, (height * scale).roundToInt())
    }

    fun saveFrame(videoFile: File, timeUs: Long, outputFile: File): Boolean {
        val retriever = MediaMetadataRetriever()
        return try {
            extractFrame(retriever, videoFile, timeUs, outputFile)
        } catch (error: Exception) {
            false
        } finally {
            releaseRetriever(retriever)
        }
    }

    private fun extractFrame(
        retriever: MediaMetadataRetriever,
        videoFile: File,
        timeUs: Long,
        outputFile: File
    ): Boolean {
        retriever.setDataSource(videoFile.absolutePath)
        // Negative times are treated as 0; if both lookups return null, no file is written.
        val bitmap = retriever.getFrameAtTime(timeUs.coerceAtLeast(0L), MediaMetadataRetriever.OPTION_CLOSEST)
            ?: retriever.getFrameAtTime(timeUs.coerceAtLeast(0L), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            ?: return false

        try {
            // Önce büyük, sığmazsa daha küçük boyutla denenir.
            for (maxSide in listOf(480, 360)) {
                val (targetWidth, targetHeight) = fitSize(bitmap.width, bitmap.height, maxSide)
                val thumbnail = if (targetWidth == bitmap.width && targetHeight == bitmap.height) {
                    bitmap
                } else {
                    Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
                }
                try {
                    if (thumbnail.writeJpeg(outputFile)) return true
                } finally {
                    // Scaled copies are recycled after each attempt; the original frame is
                    // recycled by the outer finally.
                    if (thumbnail !== bitmap) thumbnail.recycle()
                }
            }
        } finally {
            bitmap.recycle()
        }
        return false
    }

    // Düşen kalitelerle 100 KB sınırına sığan ilk JPEG yazılır.
    private fun Bitmap.writeJpeg(outputFile: File): Boolean {
        for (quality in JPEG_QUALITIES) {
            val output = ByteArrayOutputStream()
            val compressed = compress(Bitmap.CompressFormat.JPEG, quality, output)
            // The file is written only if a JPEG of 1 to 102_400 bytes came out; otherwise the
            // next lower quality is tried, and after quality 30 false is returned.
            if (compressed && output.size() in 1..102_400) {
                outputFile.writeBytes(output.toByteArray())
                return true
            }
        }
        return false
    }

    private fun releaseRetriever(retriever: MediaMetadataRetriever) {
        runCatching { retriever.release() }
    }
}
