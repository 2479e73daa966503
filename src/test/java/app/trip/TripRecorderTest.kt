package app.trip

import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.torvetro.arac.servis.TorvetroServisi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The trip recorder (jobs 9, 11): the car's 0.1 km counter gives a short drive's distance, as the trip rules prefer it;
 * its start reads the event log back, so the status timeline lists the events stored before the app restarted.
 */
@RunWith(RobolectricTestRunner::class)
class TripRecorderTest {
    private fun anlik(t: Long, vites: Double, hiz: Double, sayac01: Double) = CarSnapshot(t, listOf(
        "gearbox.getGearboxAutoModeType" to vites, "speed.getCurrentSpeed" to hiz,
        "statistic.getTotalMileageValue" to 12345.0, "statistic.getMileageNumber(2)" to sayac01,
    ).associate { (k, v) -> k to OlcumSonucu(Metrikler.bul(k)!!, v, v, OlcumDurumu.CALISIYOR) })

    @Test
    fun shortDriveTakesItsDistanceFromTheTenthKilometreCounter() {
        val izci = PriceEstimator()
        izci.process(TripRecorder.sampleOf(anlik(0L, 4.0, 30.0, 123450.0)))
        izci.process(TripRecorder.sampleOf(anlik(1_000L, 4.0, 30.0, 123457.0)))
        izci.process(TripRecorder.sampleOf(anlik(2_000L, 1.0, 0.0, 123457.0)))
        // The odometer did not move and 30 km/h for a second is under 0.1 km: only the counter makes it a trip.
        val yolculuk = izci.process(TripRecorder.sampleOf(anlik(12_000L, 1.0, 0.0, 123457.0)))
        assertNotNull(yolculuk)
        assertEquals(DistanceSource.SAYAC, yolculuk!!.mesafeKaynagi)
        assertEquals(0.7, yolculuk.mesafeKm, 0.02)
    }

    @Test
    fun startReadsBackTheEventsStoredByTheLastRun(): Unit = runBlocking {
        val servis = Robolectric.buildService(TorvetroServisi::class.java).get()
        val olay = CarEvent(System.currentTimeMillis() - 60_000L, "kaput", 1, 0)
        File(servis.filesDir, "olaylar.json").writeText(JSONArray().put(EventStore.eventToJson(olay)).toString())
        // A new run of the app: the event log has not been read yet.
        val okundu = EventStore::class.java.getDeclaredField("loaded").apply { isAccessible = true }
        okundu.setBoolean(null, false)
        val kaydedici = launch(Dispatchers.IO) { TripRecorder.run(servis) }
        try {
            withTimeout(10_000L) { EventStore.events.first { it == listOf(olay) } }
        } finally {
            kaydedici.cancel()
            // Leaves an empty log behind for the other tests.
            File(servis.filesDir, "olaylar.json").delete()
            okundu.setBoolean(null, false)
            EventStore.loadIfNeeded(servis)
        }
    }
}
