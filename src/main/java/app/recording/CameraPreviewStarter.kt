/*
 * Opens a camera session that streams into a SurfaceTexture and starts a repeating TEMPLATE_RECORD
 * request on it. start() sizes the texture from the holder, stores the Surface on the holder,
 * opens the session, picks an AE frame-rate range and then sets the request repeating.
 */
package app.recording

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.util.Range
import android.view.Surface
import kotlinx.coroutines.withTimeout

class CameraPreviewStarter(
    private val texture: SurfaceTexture,
    private val holder: CameraSessionHolder,
) {
    suspend fun start() {
        texture.setDefaultBufferSize(holder.width, holder.height)
        val surface = Surface(texture)
        holder.previewSurface = surface
        // Throws TimeoutCancellationException if the session is not open within 5 s. The device
        // and session reads below assume openSession has set both.
        withTimeout(5000L) { holder.openSession(surface) }
        // Example: for ranges [7,15], [15,30] and [30,30], the filter keeps [7,15] and [15,30],
        // and [7,15] is chosen. With no match, the request keeps the template's default rate.
        val rangeArr = holder.characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
            ?: emptyArray<Range<Int>>()
        // Range that reaches 15 fps with the lowest ceiling, at most 30 fps
        val range = rangeArr
            .filter { it.lower <= 15 && it.upper >= 15 && it.upper <= 30 }
            .minByOrNull { it.upper }
        val createCaptureRequest = holder.device!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
        createCaptureRequest.addTarget(surface)
        if (range != null) {
            createCaptureRequest.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range)
        }
        val captureRequestBuild = createCaptureRequest.build()
        holder.session!!.setRepeatingRequest(captureRequestBuild, null, KlipRecorder.handler())
    }
}
