package app.sync

import android.content.Context
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cloud sample queue: only this account's and approval's unsent measurements after the last data time, oldest first. */
@RunWith(RobolectricTestRunner::class)
class PendingMeasurementLoaderTest {
    @After
    fun reset() {
        CloudSync.lastDataMs = 0L
        CloudSync.queue.clearAll()
    }

    @Test
    fun loadsThisAccountsNewerMeasurementsOldestFirst() {
        val context: Context = RuntimeEnvironment.getApplication()
        CloudSync.init(context)
        val kuyruk = CloudSync.queue
        kuyruk.clearAll()
        fun ornek(zaman: Long) = JSONObject().put("tarihMs", zaman).put("soc", zaman / 10)
        kuyruk.enqueueMeasurement("hesap-1", "onay-1", ornek(100L))
        kuyruk.enqueueMeasurement("hesap-1", "onay-1", ornek(300L))
        kuyruk.enqueueMeasurement("hesap-1", "onay-1", ornek(200L))
        kuyruk.enqueueMeasurement("hesap-1", "onay-1", ornek(250L), kind = "konum")
        kuyruk.enqueueMeasurement("hesap-1", "onay-2", ornek(260L))
        kuyruk.enqueueMeasurement("hesap-2", "onay-1", ornek(270L))
        CloudSync.lastDataMs = 150L

        val bekleyen = PendingMeasurementLoader("hesap-1", "onay-1").load()
        assertEquals(listOf(200L, 300L), bekleyen.map { it.getLong("tarihMs") })
        assertEquals(20, bekleyen[0].getInt("soc"))
    }
}
