/*
 * Schedules a camera discovery refresh whenever any camera becomes available or unavailable,
 * whatever the camera id.
 */
package app.recording

import android.hardware.camera2.CameraManager

/** Kamera erişilebilirlik değişikliklerinde yenileme planlar. */
class CameraAvailabilityListener : CameraManager.AvailabilityCallback() {
    override fun onCameraAvailable(cameraId: String) = CameraDiscovery.scheduleRefresh()
    override fun onCameraUnavailable(cameraId: String) = CameraDiscovery.scheduleRefresh()
}
