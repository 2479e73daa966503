package app.recording

import android.os.Handler

/** The camera thread's handler under the name CameraSessionOpener calls: the same as [KlipRecorder.handler]. */
object CameraSwitchCoroutine {
    fun handler(): Handler = KlipRecorder.handler()
}
