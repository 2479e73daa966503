package app.recording

import android.hardware.camera2.CameraDevice
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * The open step of [CameraSessionOpener]: keeps the opened device in [owner] and resumes [cont];
 * a disconnect or an error closes the device and resumes [cont] with the failure.
 */
class CameraOpenCallback(
    private val cont: CancellableContinuation<Unit>,
    private val owner: CameraSessionHolder,
) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {
        owner.cameraDevice = camera
        if (cont.isActive) cont.resume(Unit)
    }

    override fun onDisconnected(camera: CameraDevice) {
        camera.close()
        fail("baglantiKoptu")
    }

    override fun onError(camera: CameraDevice, error: Int) {
        camera.close()
        fail("kamera$error")
    }

    private fun fail(reason: String) {
        owner.lastError = reason
        if (cont.isActive) cont.resumeWithException(IllegalStateException(reason))
    }
}
