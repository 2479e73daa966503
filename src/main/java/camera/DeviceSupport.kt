package camera

import app.recording.CameraManager2

/** What this head unit can do with its cameras. */
object DeviceSupport {
    /** Cameras can be combined only when the car's camera service is reachable. */
    @JvmStatic
    fun canSwitchCameras(): Boolean = CameraManager2.supports360Camera()
}
