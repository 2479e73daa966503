package app.recording

import android.hardware.camera2.CameraCaptureSession
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * The session step of [CameraSessionOpener]: keeps the configured session in [owner] and resumes
 * [cont]; a failed configuration resumes [cont] with the failure.
 */
class CameraSessionConfigCallback(
    private val cont: CancellableContinuation<Unit>,
    private val owner: CameraSessionHolder,
) : CameraCaptureSession.StateCallback() {
    override fun onConfigured(session: CameraCaptureSession) {
        owner.captureSession = session
        if (cont.isActive) cont.resume(Unit)
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        owner.lastError = "oturum"
        if (cont.isActive) cont.resumeWithException(IllegalStateException("oturum"))
    }
}
