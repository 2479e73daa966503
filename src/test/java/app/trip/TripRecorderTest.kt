package app.trip

import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trip recorder's samples (job 9): the car's 0.1 km counter gives a short drive's distance, as the trip rules prefer it. */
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
}
