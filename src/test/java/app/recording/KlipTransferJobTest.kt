package app.recording

import android.os.SystemClock
import app.sync.CloudSync
import app.sync.ProbeApproval
import app.trip.AppPreferences
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicLong

/**
 * Clip transfer to the phone (job 21): with phone control on, the car signed in and the request's permit still
 * valid, a clip list request is refused ("izin") while no licence is active.
 */
@RunWith(RobolectricTestRunner::class)
class KlipTransferJobTest {
    @Test
    fun clipRequestsNeedAnActiveLicence() {
        val app = RuntimeEnvironment.getApplication()
        CloudSync.init(app)
        CloudSync.p.edit().putString("anahtar", "k").putString("arac", "a").putString("hesap", "h").putString("onay", "o")
            .putBoolean("acik", true).commit()
        val tercih = AppPreferences(app).apply { prefs.edit().putBoolean("telefondanKontrol", true).commit() }
        try {
            assertTrue(CloudSync.isActive())
            val izin = AtomicLong(SystemClock.elapsedRealtime() + 60_000)
            val hata = assertThrows(IllegalStateException::class.java) {
                runBlocking { listQueryJob(JSONObject(), ConfigHolder.itemStore(app), "k" to "a", ProbeApproval("h", "o"), izin, false, app, tercih) }
            }
            assertEquals("izin", hata.message)
        } finally {
            CloudSync.p.edit().clear().commit()
            tercih.prefs.edit().remove("telefondanKontrol").commit()
        }
    }
}
