package app.recording

import livekit.org.webrtc.VideoFrame
import java.nio.ByteBuffer
import java.nio.ByteOrder

class YuvFrameConverter(
  val timestamp: Long,
  val yBuffer: ByteBuffer,
  val rawData: ByteArray,
  var planes: Array<VideoFrame.I420Buffer?>?,
  val width: Int,
  val height: Int,
  val rotation: Int,
) {
  /** The 320x320 RGB canvas ([yBuffer]) as FrameDetector publishes it. */
  val rgb: ByteBuffer get() = yBuffer

  /** FrameProcessor's name for [timestamp]: the frame's time, on the clock the motion windows are measured in. */
  val timestampMs: Long get() = timestamp

  // Converts a 320x320 I420 plane to packed RGB using integer BT.601 coefficients.
  fun convertPlaneToRgb(planeIndex: Int): ByteBuffer? {
    val buffer = planes ?: return null
    val plane = buffer.getOrNull(planeIndex) ?: return null
    // Only unrotated buffers and indices 0..3 are converted.
    if (rotation != 0 || planeIndex !in 0..3) return null
    val yPlane = plane.dataY
    val uPlane = plane.dataU
    val vPlane = plane.dataV
    // 320*320*3 = 307200 bytes, R,G,B per pixel. Absolute puts leave the position at 0.
    val result = ByteBuffer.allocateDirect(320 * 320 * 3).order(ByteOrder.nativeOrder())

    for (y in 0 until 320) {
      for (x in 0 until 320) {
        val yValue = (yPlane.get(y * plane.strideY + x).toInt() and 255) - 16
        // Chroma is half resolution on both axes: pixel (5,7) reads chroma sample (2,3).
        val uValue = (uPlane.get((y / 2) * plane.strideU + (x / 2)).toInt() and 255) - 128
        val vValue = (vPlane.get((y / 2) * plane.strideV + (x / 2)).toInt() and 255) - 128
        val index = (y * 320 + x) * 3
        // The coefficients are scaled by 256, and +128 rounds before shr 8. Example: Y=235,
        // U=V=128 gives (298*219+128) shr 8 = 255.
        result.put(index, ((298 * yValue + 409 * vValue + 128) shr 8).coerceIn(0, 255).toByte())
        result.put(index + 1, ((298 * yValue - 100 * uValue - 208 * vValue + 128) shr 8).coerceIn(0, 255).toByte())
        result.put(index + 2, ((298 * yValue + 516 * uValue + 128) shr 8).coerceIn(0, 255).toByte())
      }
    }

    return result
  }
}
