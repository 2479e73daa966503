/*
 * Takes one video frame from a channel and turns it into JPEG bytes. It scales the frame, converts
 * it to I420, rotates the planes into an NV21 buffer according to the camera orientation, and
 * compresses that buffer. The frame, the scaled buffer and the I420 buffer are released in nested
 * finally blocks, so each one is freed even when conversion returns null or compression throws.
 * When stream stats are present, the output size is recorded on them.
 */
package app.recording

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import app.ui.chips.CaptureContext
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.channels.Channel
import livekit.org.webrtc.VideoFrame

/** Kanaldan bir kare alır, küçültür, kamera yönüne göre döndürerek NV21'e çevirir ve JPEG'e
 *  sıkıştırır. Kare I420'ye çevrilemezse null döner. */
private suspend fun FrameToJpegCoroutine(source: Channel<VideoFrame>, width: Int, height: Int, config: CaptureContext, quality: Int): ByteArray? {
    val frame = source.receive()
    return try {
        // Rounds down to an even number so the half-size chroma planes cover the image exactly,
        // for example 333 becomes 332.
        val even = { value: Int -> value / 2 * 2 }
        val targetWidth = even(MathUtils.clamp(width, 160, 640))
        val targetHeight = even(MathUtils.clamp(height, 120, 480))
        val scaled = frame.buffer
            .cropAndScale(0, 0, frame.buffer.width, frame.buffer.height, targetWidth, targetHeight)
        try {
            val i420 = scaled.toI420() ?: return null
            try {
                val y = i420.dataY
                val u = i420.dataU
                val v = i420.dataV
                val yStride = i420.strideY
                val uStride = i420.strideU
                val vStride = i420.strideV

                val orientation = (config.camera as CameraHandle).orientation
                val swap = orientation == 90 || orientation == 270

                // Kaynak düzlemdeki (col, row) konumunun döndürülmüş çıktıdaki indeksi.
                fun mapped(col: Int, row: Int, srcW: Int, srcH: Int): Int = when (orientation) {
                    // For 90 the output is srcH wide. With a 640x480 source, pixel (0, 0) lands at
                    // index 479, the right end of the first output row.
                    90 -> col * srcH + (srcH - row - 1)
                    180 -> (srcH - row - 1) * srcW + (srcW - col - 1)
                    270 -> (srcW - col - 1) * srcH + row
                    else -> row * srcW + col
                }

                val ySize = targetWidth * targetHeight
                // Shadows the received frame inside this block. It holds the full Y plane followed
                // by interleaved chroma, which takes half the luma size.
                val frame = ByteArray(ySize + ySize / 2)

                for (row in 0 until targetHeight) {
                    for (col in 0 until targetWidth) {
                        frame[mapped(col, row, targetWidth, targetHeight)] =
                            y[row * yStride + col]
                    }
                }
                var outWidth = targetWidth
                var outHeight = targetHeight
                // For 90 or 270 the output width and height swap, which matches the rotated index
                // math.
                if (swap) { outWidth = targetHeight; outHeight = targetWidth }
                // NV21: Y düzleminin ardından V ve U baytları iç içe.
                for (row in 0 until targetHeight / 2) {
                    for (col in 0 until targetWidth / 2) {
                        val dst = ySize +
                            mapped(col, row, targetWidth / 2, targetHeight / 2) * 2
                        frame[dst] = v[row * vStride + col]
                        frame[dst + 1] = u[row * uStride + col]
                    }
                }

                val out = ByteArrayOutputStream(64 * 1024)
                val nv21 = YuvImage(frame, ImageFormat.NV21, outWidth, outHeight, null)
                val compressedJpeg = nv21.compressToJpeg(
                    Rect(0, 0, outWidth, outHeight),
                    MathUtils.clamp(quality, 30, 85),
                    out,
                )
                // A false result throws, and the finally blocks still release every buffer.
                if (!compressedJpeg) error("Check failed.")
                out.toByteArray().also { bytes -> (config.stats as StreamStats?)?.recordFrame(bytes.size) }
            } finally {
                i420.release()
            }
        } finally {
            scaled.release()
        }
    } finally {
        frame.release()
    }
}
