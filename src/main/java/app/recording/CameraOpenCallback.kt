package app.recording

import android.hardware.camera2.CameraDevice
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The open step of [CameraSessionOpener]: an opened device goes into [owner] and the waiting
 * coroutine resumes; a disconnect or an error closes the device, leaves the reason in
 * [CameraSessionHolder.lastError] and fails the wait. Calls after the wait ended only close.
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
        if (owner.cameraDevice === camera) owner.cameraDevice = null
        owner.lastError = "baglantiKesildi"
        if (cont.isActive) cont.resumeWithException(IllegalStateException("baglantiKesildi"))
    }

    override fun onError(camera: CameraDevice, error: Int) {
        camera.close()
        if (owner.cameraDevice === camera) owner.cameraDevice = null
        owner.lastError = "kamera:$error"
        if (cont.isActive) cont.resumeWithException(IllegalStateException("kamera:$error"))
    }
}
