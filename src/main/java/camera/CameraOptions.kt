package camera

import app.recording.CameraConfig

/** The choices offered on the camera settings page. */
object CameraOptions {
    /** The segment lengths (seconds) a recording can be cut into: the values RecordingSettings accepts. */
    @JvmStatic
    val segmentLengths: List<Int> get() = CameraConfig.PAUSE_THRESHOLDS
}
