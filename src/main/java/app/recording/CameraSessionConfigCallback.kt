package app.recording

import android.hardware.camera2.CameraCaptureSession
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The session step of [CameraSessionOpener]: a configured session goes into [owner] and the
 * waiting coroutine resumes; a failed configuration closes the session and fails the wait.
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
        session.close()
        owner.lastError = "oturum"
        if (cont.isActive) cont.resumeWithException(IllegalStateException("oturum"))
    }
}
