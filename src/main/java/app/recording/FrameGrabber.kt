/*
 * Takes the next camera frame from a buffer fed by the camera sink and turns it into a 320x320 RGB
 * image plus an 80x80 luma thumbnail. The constructor registers the sink. grabFrame copies the
 * I420 planes and releases the frame early, then rotates, centres and colour-converts only the
 * pixels the region selects. stop detaches the sink and closes the buffer's channel.
 */
package app.recording

import app.actions.RouteSetup
import java.nio.ByteBuffer
import java.nio.ByteOrder
import livekit.org.webrtc.VideoFrame

class FrameGrabber(val camera: CameraHandle) {
    val frameBuffer = FrameBuffer(Coefficients(20))
    val frameSink = ActiveSession()

    /**
     * Volatile so the value grabFrame stores is visible to other threads that read it.
     */
    @Volatile
    var keepBuffers: Boolean = false

    init {
        camera.setSink(RouteSetup(this, 2))
    }

    suspend fun grabFrame(region: FunctionHolder, retainBuffers: Boolean): YuvFrameConverter? {
        keepBuffers = retainBuffers
        // A null from awaitFrame means no frame was obtained, and the caller gets null rather than
        // an exception.
        val frame = frameBuffer.awaitFrame(2000L)
        if (frame == null) {
            return null
        }
        // The extra buffers are detached here so this method owns them: they are released on
        // failure or after success, or handed to the result when retainBuffers is true.
        val frames = frame.buffers
        frame.buffers = null
        var released = false
        val result = try {
            val sourceId = frame.sourceId
            val sequence = frame.sequence
            val image = frame.buffer
            val width = image.width
            val height = image.height
            val pixelCount = width * height
            val yPlane = ByteArray(pixelCount)
            val uPlane = ByteArray(pixelCount / 4)
            val vPlane = ByteArray(pixelCount / 4)
            val dataY = image.dataY
            val dataU = image.dataU
            val dataV = image.dataV
            // Copy the YUV planes, skipping the stride padding
            for (row in 0 until height) {
                for (col in 0 until width) {
                    yPlane[row * width + col] = dataY.get(row * image.strideY + col)
                }
            }
            for (row in 0 until height / 2) {
                for (col in 0 until width / 2) {
                    uPlane[row * width / 2 + col] = dataU.get(row * image.strideU + col)
                    vPlane[row * width / 2 + col] = dataV.get(row * image.strideV + col)
                }
            }
            // Once the planes are copied, the frame is released before the slower per-pixel pass;
            // the released flag keeps the catch block from releasing it a second time.
            frame.release()
            released = true

            val rotation = camera.getOrientation()
            val rotatedWidth = if (rotation == 90 || rotation == 270) height else width
            val rotatedHeight = if (rotation == 90 || rotation == 270) width else height
            // Centres the rotated image in the 320x320 canvas: a 320x240 frame at rotation 0 gives
            // offsetX 0 and offsetY 40, and at rotation 90 it gives offsetX 40 and offsetY 0.
            val offsetX = (320 - rotatedWidth) / 2
            val offsetY = (320 - rotatedHeight) / 2

            val buffer = ByteBuffer.allocateDirect(320 * 320 * 3).order(ByteOrder.nativeOrder())
            val thumbnail = ByteArray(80 * 80)

            for (row in 0 until height) {
                for (col in 0 until width) {
                    // Maps the source pixel to its index in the rotated image; at rotation 90 with
                    // a 320x240 frame, row 0 col 0 gives index 239, so rotatedX is 239 and
                    // rotatedY is 0.
                    val index = when (rotation) {
                        90 -> col * height + (height - row - 1)
                        180 -> (height - row - 1) * width + (width - col - 1)
                        270 -> (width - col - 1) * height + row
                        else -> row * width + col
                    }
                    val rotatedX = index % rotatedWidth
                    val rotatedY = index / rotatedWidth
                    val x = rotatedX + offsetX
                    val y = rotatedY + offsetY
                    // Pixels outside the region are skipped, and a direct buffer starts zeroed, so
                    // those pixels stay black in the output.
                    if (region.isSetScaled(x, y, 320, 320)) {
                        val pixel = row * width + col
                        val luma = yPlane[pixel]
                        val u = (uPlane[(row / 2) * (width / 2) + (col / 2)].toInt() and 255) - 128
                        val v = (vPlane[(row / 2) * (width / 2) + (col / 2)].toInt() and 255) - 128

                        // Integer YUV to RGB conversion
                        val scaledLuma = ((luma.toInt() and 255) - 16) * 298
                        val red = (scaledLuma + 409 * v + 128) shr 8
                        val green = (scaledLuma - 100 * u - 208 * v + 128) shr 8
                        val blue = (scaledLuma + 516 * u + 128) shr 8

                        val offset = (y * 320 + x) * 3
                        buffer.put(offset, MathUtils.clamp(red, 0, 255).toByte())
                        buffer.put(offset + 1, MathUtils.clamp(green, 0, 255).toByte())
                        buffer.put(offset + 2, MathUtils.clamp(blue, 0, 255).toByte())

                        // Every fourth pixel goes into the 80x80 luma thumbnail
                        if (x % 4 == 0 && y % 4 == 0) {
                            val thumbIndex = (y / 4) * 80 + (x / 4)
                            thumbnail[thumbIndex] = yPlane[pixel]
                        }
                    }
                }
            }
            val timestamp = frame.timestamp
            val kept = if (retainBuffers) frames else null
            YuvFrameConverter(timestamp, buffer, thumbnail, kept, sourceId, sequence, rotation)
        } catch (error: Throwable) {
            if (!released) {
                frame.release()
            }
            releaseAll(frames)
            throw error
        }
        if (retainBuffers) {
            return result
        }
        releaseAll(frames)
        return result
    }

    private fun releaseAll(frames: Array<VideoFrame.I420Buffer?>?) {
        if (frames != null) {
            for (buffer in frames) {
                buffer?.release()
            }
        }
    }

    fun stop() {
        camera.clearSink()
        synchronized(frameBuffer) {
            frameBuffer.closed = true
            frameBuffer.channel?.close(null)
            frameBuffer.channel = null
        }
    }
}
