package app.dial

import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import app.automation.SignalCatalog
import app.dashboard.GaugeData
import app.dashboard.KadranEkVerisi
import app.dashboard.VehicleSnapshotFactory
import app.enginesound.PlaybackState2
import app.i18n.AppLanguages
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.byd.Metrikler
import app.trip.CarSnapshot
import app.trip.DigitalTwin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A dial design's values: each source's text is formatted by its place in DataSource, as the formatter maps them. */
@RunWith(RobolectricTestRunner::class)
class DashValueFormatterTest {
    @Test
    fun slopeReadsInDegreesAndChargeEnergyAsAPlainAmount() {
        val durum = GaugeData(extra = KadranEkVerisi(sinyaller = mapOf("egim" to 3.5, "sarjEnerji" to 12.3)))
        val bicim = DashValueFormatter(durum, false, 0L, false, false, null)
        // The decimal mark follows the app's language.
        assertEquals("3.5°", bicim.format2(DataSource.SLOPE)!!.replace(',', '.'))
        assertEquals("12.3", bicim.format2(DataSource.CHARGE_ENERGY)!!.replace(',', '.'))
    }

    @Test
    fun aTyreAndADoorReadFromTheCarsReadings() {
        val app = AracStandIn.parkEt()
        SignalCatalog.loadCatalogs(app)
        val t = System.currentTimeMillis()
        val ids = listOf("tyre.getTyrePressureValue(1)", "bodywork.getDoorState(1)")
        val anlik = CarSnapshot(t, ids.associateWith { AracOkuyucu(app).oku(Metrikler.bul(it)!!) })
        // The design's zones ask for the front left tyre and door; the dial state reads them through the signal reader.
        DialSignals.applySignals(setOf("lastikSolOn", "kapiSolOn"))
        try {
            val durum = VehicleSnapshotFactory.buildSnapshot(anlik, DigitalTwin(), PlaybackState2(), null, "", null)
            val bicim = DashValueFormatter(durum, false, t, false, false, null)
            assertEquals("2.5 bar", bicim.format2(DataSource.TYRE_FRONT_LEFT)!!.replace(',', '.'))
            assertFalse(bicim.booleanOf(DataSource.DOOR_FRONT_LEFT)!!)
        } finally {
            DialSignals.applySignals(emptySet())
        }
    }

    /** A percent source (a window's opening) reads as a percent in the app language, as a dial's value text shows it. */
    @Test
    fun aWindowsOpeningReadsAsAPercentInTheLanguage() {
        val app = AracStandIn.parkEt()
        SignalCatalog.loadCatalogs(app)
        StandInCar.set(BYDAutoFeatureIds.BODYWORK_WINDOW_LEFT_FRONT, 35)
        val t = System.currentTimeMillis()
        val id = "bodywork.getWindowOpenPercent(1)"
        val anlik = CarSnapshot(t, mapOf(id to AracOkuyucu(app).oku(Metrikler.bul(id)!!)))
        DialSignals.applySignals(setOf("camSolOn"))
        val onceki = AppLanguages.current.code
        AppLanguages.setLanguage("en")
        try {
            val durum = VehicleSnapshotFactory.buildSnapshot(anlik, DigitalTwin(), PlaybackState2(), null, "", null)
            assertEquals("35%", DashValueFormatter(durum, false, t, false, false, null).format2(DataSource.WINDOW_FRONT_LEFT))
        } finally {
            DialSignals.applySignals(emptySet())
            AppLanguages.setLanguage(onceki)
        }
    }
}
