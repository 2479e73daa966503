package app.actions

import android.graphics.Bitmap
import app.recording.FrameDetector
import kotlinx.coroutines.flow.StateFlow

/** The detection camera's zone preview (FrameDetector), under the names the route editor reads it by. */
object CameraPreview {
    /** The latest 320x320 preview frame, null before the first one. */
    val frame: StateFlow<Bitmap?> get() = FrameDetector.bitmap

    /** Why no frame comes ("izin", "kareYok", "mesgul", "hata"), null while frames come. */
    val status: StateFlow<String?> get() = FrameDetector.status
}
