/*
 * Opens the owner's camera and then creates a capture session on a single surface, suspending on
 * each callback in turn on the CameraSwitchCoroutine handler.
 */
package app.recording

import android.view.Surface
import kotlinx.coroutines.suspendCancellableCoroutine

class CameraSessionOpener(
    private val owner: CameraSessionHolder,
    private val surface: Surface,
) {

    suspend fun open() {
        suspendCancellableCoroutine { cont ->
            val manager = owner.cameraManager
            val id = owner.cameraId

            manager.openCamera(
                id,
                CameraOpenCallback(cont, owner),
                CameraSwitchCoroutine.handler(),
            )
        }
        // Runs only after the open step resumes; a null cameraDevice throws here.
        suspendCancellableCoroutine { cont ->
            owner.cameraDevice!!.createCaptureSession(
                listOf(surface),
                CameraSessionConfigCallback(cont, owner),
                CameraSwitchCoroutine.handler()
            )
        }
    }
}
