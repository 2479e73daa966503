package core

import app.recording.CameraConfig

/** The clip (part) lengths the dashcam settings offer, in seconds (kk.parca60, kk.parca300). */
object Segments {
    val lengths: List<Int> get() = CameraConfig.PAUSE_THRESHOLDS
}
