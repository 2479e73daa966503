package app.recording

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that runs the frame manager's tick loop for the given session.
 */
internal fun scanCoroutine2(frameManager: CameraFrameManager, entry: ActivationSession): suspend CoroutineScope.() -> Unit = {
    CameraFrameManager.runTickLoop(frameManager, entry)
}
