package app.recording

import android.Manifest
import android.content.Intent
import android.hardware.usb.UsbManager
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.servis.TorvetroServisi
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import android.content.pm.PackageInfo
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import app.torvetro.arac.kamera.KayitKamerasi
import app.torvetro.arac.kamera.NobetKamerasi
import app.torvetro.ui.RecorderService
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.time.Duration

/** Camera discovery: a refresh request scans the cameras and the car's camera apps into the inventory; the service's start keeps it current and the recorder takes the camera it finds. */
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

    @Test
    fun afterTheServiceStartsTheRecorderTakesTheCameraFoundAndChangesRescan() {
        val app = AracStandIn.parkEt()
        // A camera with a preview size the recorder can use, and no source chosen yet (no settings page opened).
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val kullanilir = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(kullanilir).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(1280, 720)).build())
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("3", kullanilir)
        val ayar = DashcamManager.settings.value
        DashcamManager.saveSettings(app, ayar.copy(source = ""), true)
        fun bekle(kosul: (CameraInventoryState) -> Boolean) {
            val son = System.currentTimeMillis() + 30_000
            while (!kosul(CameraDiscovery.getState().value)) {
                assertTrue(System.currentTimeMillis() < son)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                Thread.sleep(20)
            }
        }
        val onceki = CameraDiscovery.getState().value
        val servis = Robolectric.buildService(TorvetroServisi::class.java).create()
        // The service starts the recorder service, whose recording watchdog follows the discovery.
        val kayit = Robolectric.buildService(RecorderService::class.java, generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == RecorderService::class.java.name }).create().startCommand(0, 1)
        try {
            // The start's own scan; any scan still running ends before the changes below.
            bekle { it !== onceki }
            bekle { DashcamManager.settings.value.source == "camera2:3" }
            Thread.sleep(500)
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("7", ShadowCameraCharacteristics.newCameraCharacteristics())
            bekle { durum -> durum.sources.any { (it as CameraSource).code == "camera2:7" } }
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.byd.auto_camera" })
            app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED))
            bekle { "com.byd.auto_camera" in it.packages }
        } finally {
            servis.destroy()
            kayit.destroy()
            runBlocking { KayitKamerasi.durdur(5_000L); NobetKamerasi.durdur(5_000L) }
            NobetKamerasi.duraklatildi = false
            DashcamManager.saveSettings(app, ayar, true)
        }
    }
}
