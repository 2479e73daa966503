package app.torvetro.arac.servis

import android.content.Intent
import android.os.Looper
import app.support.LaunchTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Application's wake receiver (DeviceEventReceiver's wake kind): a wake event brings the service up again. */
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
}
