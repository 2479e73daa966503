package app.recording

import android.Manifest
import android.content.pm.PackageInfo
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.time.Duration

/** Camera discovery (job 19): a refresh request scans the cameras and the car's camera apps into the inventory. */
@RunWith(RobolectricTestRunner::class)
class CameraDiscoveryTest {
    @Test
    fun refreshListsCamerasWithTheirStatusAndTheCarCameraApps() {
        val app = RuntimeEnvironment.getApplication()
        val ozellik = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(ozellik).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_EXTERNAL)
        shadowOf(ozellik).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", ozellik)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.byd.bydcamera" })

        fun tara(): CameraSource {
            val onceki = CameraDiscovery.getState().value
            CameraDiscovery.appContext = app
            CameraDiscovery.scheduleRefresh()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            val son = System.currentTimeMillis() + 10_000
            while (CameraDiscovery.getState().value === onceki && System.currentTimeMillis() < son) Thread.sleep(20)
            return CameraDiscovery.getState().value.sources.filterIsInstance<CameraSource>().single { it.code == "camera2:0" }
        }
        // Without the camera permission the camera is listed but waits for it.
        assertEquals("izin", tara().status)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // An external camera with no preview size within 1280x960 is not usable.
        assertEquals(CameraSource("camera2:0", "harici", "destekYok", 0, 0, 90, CameraCharacteristics.LENS_FACING_EXTERNAL), tara())
        assertEquals(listOf("com.byd.bydcamera"), CameraDiscovery.getState().value.packages)
    }
}
