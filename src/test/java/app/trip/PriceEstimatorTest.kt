package app.trip

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The trip state machine: a drive ends after 10 s in P, with odometer distance and battery energy; a tiny move gives no trip. */
class PriceEstimatorTest {
    private fun ornek(t: Long, vites: GearboxMode, hiz: Double, km: Double?, doluluk: Double?, kalanKwh: Double?) =
        TripSample(t, hiz, vites, km, doluluk, null, emptyList(), null, false, remainingKwh = kalanKwh)

    @Test
    fun driveClosesTenSecondsAfterParking() {
        val izci = PriceEstimator()
        assertNull(izci.process(ornek(0L, GearboxMode.D, 0.0, 1000.0, 80.0, 60.0)))
        izci.process(ornek(1_000L, GearboxMode.D, 72.0, 1000.5, 80.0, 59.8))
        izci.process(ornek(2_000L, GearboxMode.D, 72.0, 1002.0, 79.0, 59.0))
        assertNull(izci.process(ornek(3_000L, GearboxMode.P, 0.0, 1002.0, 79.0, 59.0)))
        val yolculuk = izci.process(ornek(13_000L, GearboxMode.P, 0.0, 1002.0, 79.0, 59.0))!!

        assertEquals(0L to 3_000L, yolculuk.baslangicMs to yolculuk.bitisMs)
        // 2 km on the odometer wins over the 0.04 km integrated from speed (0.01 + 0.02 + 0.01).
        assertEquals(2.0 to DistanceSource.SAYAC, yolculuk.mesafeKm to yolculuk.mesafeKaynagi)
        assertEquals(0.04, yolculuk.hizKm!!, 1e-9)
        assertEquals(1.0 to EnergySource.KALAN, yolculuk.harcananKwh to yolculuk.energySource)
        assertEquals(72.0, yolculuk.enYuksekHiz, 0.0)
        assertEquals(80.0 to 79.0, yolculuk.baslangicDoluluk to yolculuk.bitisDoluluk)
    }

    @Test
    fun theStartEnergyIsTheFirstRemainingKwhRead() {
        val izci = PriceEstimator()
        izci.process(ornek(0L, GearboxMode.D, 0.0, 1000.0, 80.0, null))
        izci.process(ornek(1_000L, GearboxMode.D, 72.0, 1000.5, 80.0, 60.0))
        izci.process(ornek(2_000L, GearboxMode.D, 72.0, 1002.0, 79.0, 59.0))
        izci.process(ornek(3_000L, GearboxMode.P, 0.0, 1002.0, 79.0, 59.0))
        val yolculuk = izci.process(ornek(13_000L, GearboxMode.P, 0.0, 1002.0, 79.0, 59.0))!!

        assertEquals(1.0 to EnergySource.KALAN, yolculuk.harcananKwh to yolculuk.energySource)
    }

    @Test
    fun aMoveUnderATenthOfAKilometreIsDropped() {
        val izci = PriceEstimator()
        izci.process(ornek(0L, GearboxMode.D, 10.0, null, null, null))
        izci.process(ornek(1_000L, GearboxMode.P, 0.0, null, null, null))
        assertNull(izci.process(ornek(11_000L, GearboxMode.P, 0.0, null, null, null)))
    }
}
