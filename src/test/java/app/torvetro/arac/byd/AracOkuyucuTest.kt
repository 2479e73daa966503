package app.torvetro.arac.byd

import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Vehicle readings: the reader's method and feature-id paths against the car stand-in. */
@RunWith(RobolectricTestRunner::class)
class AracOkuyucuTest {
    @Test
    fun readsTheCarsValuesAndMarksOutOfRangeOnes() {
        val okuyucu = AracOkuyucu(AracStandIn.parkEt())
        val doluluk = okuyucu.oku(Metrikler.bul("statistic.getElecPercentageValue")!!)
        assertEquals(OlcumDurumu.CALISIYOR, doluluk.durum)
        assertEquals(80.0, doluluk.deger!!.toDouble(), 0.0)
        // Feature-id path: a raw 65 is 25 °C (40° offset).
        val sicaklik = okuyucu.oku(Metrikler.bul("STATISTIC_AVERAGE_BATTERY_TEMP")!!)
        assertEquals(OlcumDurumu.CALISIYOR, sicaklik.durum)
        assertEquals(25.0, sicaklik.deger!!.toDouble(), 0.0)
        // The car reports a value past the metric's range, and a feature it has no value for.
        StandInCar.set(BYDAutoFeatureIds.STATISTIC_ELEC_PERCENTAGE_VALUE, 140.0)
        assertEquals(OlcumDurumu.ARALIK_DISI, okuyucu.oku(Metrikler.bul("statistic.getElecPercentageValue")!!).durum)
        StandInCar.set(BYDAutoFeatureIds.STATISTIC_BATTERY_HEALTHY_INDEX, null)
        assertEquals(OlcumDurumu.API_HATASI, okuyucu.oku(Metrikler.bul("STATISTIC_BATTERY_HEALTHY_INDEX")!!).durum)
    }
}
