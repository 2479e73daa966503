package app.trip

import android.hardware.bydauto.BYDAutoFeatureIds.*
import android.hardware.bydauto.StandInCar
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.climate.theme.Screen
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.climate.theme.renderSectionByType
import app.consumption.ui.BydScreens
import app.testing.SceneProbe
import app.theme.AppTheme
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OkumaDongusu
import app.torvetro.arac.byd.SistemBilgisi
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.torvetro.arac.servis.TorvetroServisi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The trip recorder: the car's 0.1 km counter gives a short drive's distance, as the trip rules prefer it;
 * its start reads the event log back, so the status timeline lists the events stored before the app restarted; a drive
 * on the car stand-in, through the service's read loop and recorder, is saved with its top power and both charge
 * readings and listed with its consumption; with the car on in P the read cache keeps the engine power between two reads.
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

    /** Empties the read cache and its tracker's times for [metrik]. */
    private fun unut(metrik: String) {
        ReadingCache.snapshot.value = null
        ReadingCache.tracker.let { iz -> listOf(iz.lastUpdates, iz.lastSeenTimes, iz.resumeTimes).forEach { it.remove(metrik) } }
    }

    /** Merges one read round at [t] with the given readings into the read cache. */
    private fun oku(t: Long, vararg degerler: Pair<String, Double>) = ReadingCache.mergeReadings(CarSnapshot(t,
        degerler.associate { (k, v) -> k to OlcumSonucu(Metrikler.bul(k)!!, v, v, OlcumDurumu.CALISIYOR) }))

    @Test
    fun withTheCarOnInParkTheEnginePowerStaysBetweenTwoReads() {
        val guc = "engine.getEnginePower"
        unut(guc)
        val t = System.currentTimeMillis()
        val durum = arrayOf("bodywork.getPowerLevel" to 2.0, "gearbox.getGearboxAutoModeType" to 1.0, "speed.getCurrentSpeed" to 0.0)
        try {
            oku(t, *durum, guc to 3.0)
            // In P the power tier is read every 10 s; 9 s on, the round reads only the other tiers.
            oku(t + 9_000L, *durum)
            assertEquals(3.0, ReadingCache.outputSnapshotView.value?.readValue(guc))
        } finally {
            ReadingCache.snapshot.value = null
        }
    }

    @Test
    fun afterADriveTheBrakeDepthIsDroppedOnceTheCarIsOff() {
        val fren = "speed.getBrakeDeepness"
        unut(fren)
        val t = System.currentTimeMillis()
        try {
            oku(t, "bodywork.getPowerLevel" to 2.0, "gearbox.getGearboxAutoModeType" to 4.0, "speed.getCurrentSpeed" to 40.0, fren to 12.0)
            assertEquals(12.0, ReadingCache.outputSnapshotView.value?.readValue(fren))
            // Off in P the brake tier is not read; 10 s after its last read it is past the driving interval's group.
            oku(t + 10_000L, "bodywork.getPowerLevel" to 0.0, "gearbox.getGearboxAutoModeType" to 1.0, "speed.getCurrentSpeed" to 0.0)
            assertNull(ReadingCache.outputSnapshotView.value?.readValue(fren))
        } finally {
            ReadingCache.snapshot.value = null
        }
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

    @Test
    fun aDriveIsSavedWithItsTopPowerAndEndChargeAndListedWithItsConsumption(): Unit = runBlocking {
        AracStandIn.parkEt()
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = SistemBilgisi.platform()))
        ReadingCache.snapshot.value = null
        TripRepository.tripsState.value = emptyList()
        val servis = Robolectric.buildService(TorvetroServisi::class.java).get()
        val okuma = launch(Dispatchers.IO) { OkumaDongusu.calistir(servis) }
        val kaydedici = launch(Dispatchers.IO) { TripRecorder.run(servis) }
        val yolculuk = try {
            withTimeout(10_000L) { ReadingCache.snapshotView.first { it?.batteryPercent() == 80.0 } }
            // Six seconds in D at 100 km/h drawing 50 kW (the read loop turns to its 500 ms round after the first reading
            // in D), then parked 2 km further with 1 % and 0.7 kWh used.
            listOf(GEARBOX_AUTO_MODE_TYPE to 4, SPEED_CURRENT_SPEED to 100.0, ENGINE_POWER to 50.0).forEach { (k, v) -> StandInCar.set(k, v) }
            delay(6_000L)
            listOf(STATISTIC_TOTAL_MILEAGE_VALUE to 12347, POWER_BATTERY_REMAIN_POWER_EV to 64.3, STATISTIC_ELEC_PERCENTAGE_VALUE to 79.0,
                STATISTIC_REMAINING_BATTERY_POWER to 790, SPEED_CURRENT_SPEED to 0.0, ENGINE_POWER to 0.0, GEARBOX_AUTO_MODE_TYPE to 1,
            ).forEach { (k, v) -> StandInCar.set(k, v) }
            // In P for 10 s closes the trip.
            withTimeout(30_000L) { TripRepository.tripsState.first { it.isNotEmpty() } }.single()
        } finally {
            okuma.cancel()
            kaydedici.cancel()
        }
        try {
            assertEquals(50.0, yolculuk.enYuksekGucKw!!, 0.01)
            assertEquals(80.0, yolculuk.baslangicDoluluk!!, 0.0)
            assertEquals(79.0, yolculuk.bitisDoluluk!!, 0.0)
            assertEquals(2.0, yolculuk.mesafeKm, 0.0)
            // The YOLCULUK tab lists it with 0.7 kWh over 2 km, not its average speed.
            val anlik = mutableStateOf<CarSnapshot?>(null)
            val ekran = ScreenState(anlik, anlik, mutableStateOf(0L), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
            val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            act.setContent { AppTheme.ThemedContent { renderSectionByType(Screen.YOLCULUK, ekran) } }
            val sekme = SceneProbe(act)
            sekme.frame()
            val tuketim = BydScreens.formatConsumption(35.0) + " " + BydScreens.consumptionUnit()
            assertTrue(sekme.texts().toString(), sekme.texts().any { tuketim in it })
        } finally {
            TripRepository.tripsState.value = emptyList()
            ReadingCache.snapshot.value = null
            YetenekDeposu.ayarla(null, AracYetenekProfili())
        }
    }
}
