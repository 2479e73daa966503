package app.torvetro.ui

import android.Manifest
import android.app.Application
import android.hardware.camera2.CameraManager
import android.os.Looper
import app.lazy.AppUtils
import app.recording.ContentLocal
import app.recording.DashcamManager
import app.recording.RecordingPolicy
import app.recording.RecordingSettings
import app.recording.RegistrationPlan
import app.torvetro.arac.kamera.KayitKamerasi
import app.torvetro.arac.kamera.NobetKamerasi
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * The dashcam and the sentry watch as RecorderService.send starts them, behind the refused licence: the
 * recording loop waits on the first commit's recording status (CameraConfig.resolveStatus), which reports "lisans",
 * so no segment is written; the sentry watch's check (ContentLocal.validate) refuses with "lisans", the code
 * CarControl shows as "nk.red.lisans", so it takes no frames.
 */
@RunWith(RobolectricTestRunner::class)
class RecorderServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private var service: ServiceController<RecorderService>? = null

    @After
    fun stop() {
        service?.destroy()
        runBlocking {
            KayitKamerasi.durdur(5_000L)
            NobetKamerasi.durdur(5_000L)
        }
        NobetKamerasi.duraklatildi = false
        // The recording mode the test chooses is process-wide: later tests start with recording off.
        DashcamManager.saveSettings(app, RecordingSettings(), true)
    }

    @Test
    fun behindTheRefusedLicenceTheServiceNeitherRecordsNorWatches() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        shadowOf(app.getSystemService(CameraManager::class.java))
            .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        AppUtils.getModelFile(app).writeBytes(ByteArray(16))
        DashcamManager.saveSettings(app, RecordingSettings(mode = "surekli", source = "camera2:0", soundEnabled = true), true)
        RecordingPolicy.save(app, RegistrationPlan(parkingMode = "nobet"))
        ContentLocal.save(app, ContentLocal.defaultSettings.copy(enabled = true))

        // What the program does: RecorderService.send, whose start command Robolectric hands to the service it builds.
        RecorderService.send(app, ContentLocal.load(app))
        service = Robolectric.buildService(RecorderService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        assertNotNull(KayitKamerasi.servis)

        val end = System.currentTimeMillis() + 30_000L
        while (!(DashcamManager.status.value.code == "lisans" && ContentLocal.statusHolder.value.kod == "lisans")) {
            check(System.currentTimeMillis() < end) { "dashcam ${DashcamManager.status.value.code}, sentry ${ContentLocal.statusHolder.value.kod}" }
            // Robolectric's clock moves only with the main looper: both clocks pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(DashcamManager.getDefaultStorage(app).listEntries().isEmpty())
    }
}
