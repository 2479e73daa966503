package app.media

import app.camera.CameraHandle
import app.camera.CameraIds

/** Camera source look-ups for the dial (DashboardScreens.drawDashboard). */
object CameraInfo {
    /** The source id of [handle] when it may be used here ([CameraIds.isSupported]), else null. */
    @JvmStatic
    fun lookup(handle: CameraHandle): String? = handle.id.takeIf { CameraIds.isSupported(it) }
}
