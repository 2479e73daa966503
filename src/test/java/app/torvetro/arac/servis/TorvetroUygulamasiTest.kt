package app.torvetro.arac.servis

import android.content.Intent
import android.os.Looper
import app.recording.DashcamManager
import app.recording.RecordingPolicy
import app.support.LaunchTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Application's start: the wake receiver (DeviceEventReceiver's wake kind) brings the service up again on a wake
 * event; the stored dashcam settings are in place before the recording plan, loaded first by whichever part asks for
 * it (the sentry watch, the live-badge overlay), writes its condition into them.
 */
@RunWith(RobolectricTestRunner::class)
class TorvetroUygulamasiTest {
    @Test
    fun powerConnectedStartsTheServiceAndMarksTheCarStart() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearStartedServices()
        val once = System.currentTimeMillis()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        val servis = shadowOf(app).nextStartedService
        assertEquals(TorvetroServisi::class.java.name, servis.component!!.className)
        assertEquals("guc", servis.getStringExtra("kaynak"))
        assertTrue(LaunchTracker.lastCarStartMillis >= once)
    }

    @Test
    fun aNewProcessKeepsTheStoredDashcamSettingsWhenThePlanLoadsFirst() {
        val app = RuntimeEnvironment.getApplication()
        val onceki = DashcamManager.settings.value
        app.getSharedPreferences("dashcam", 0).edit().putString("kaynak", "camera2:0").putString("kalite", "yuksek").commit()
        // A new process: neither store has read its preferences yet.
        for ((owner, field) in listOf(DashcamManager to "loaded", RecordingPolicy to "initialized")) {
            owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.setBoolean(owner, false)
        }
        try {
            app.onCreate()
            RecordingPolicy.ensureLoaded(app)
            assertEquals("yuksek", app.getSharedPreferences("dashcam", 0).getString("kalite", null))
            assertEquals("camera2:0", DashcamManager.settings.value.source)
        } finally {
            DashcamManager.saveSettings(app, onceki, true)
        }
    }
}
