package app.commands

import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.byd.Kategori
import app.torvetro.arac.byd.Metrik
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.trip.CarSnapshot
import app.trip.ChargeRecorder
import app.trip.ChargeSample
import app.trip.ChargeSession
import app.trip.ChargeStore
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OkumaDongusu
import app.trip.ReadingCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import screens.bodyStatus
import ui.CarViewAngle
import ui.carHighlights
import vehicle.MotionStore

/**
 * The dashboard's vehicle status tab: a parked, locked car's reading gives the park panel with its status line;
 * a charging car's panel counts the energy the running charge added.
 */
@RunWith(RobolectricTestRunner::class)
class CarDashboardKtTest {
    /** The texts of the status tab drawn for [anlik]. */
    private fun metinler(anlik: CarSnapshot): List<String> {
        val simdi = anlik.timeMs
        val durum = mutableStateOf<CarSnapshot?>(anlik)
        val ekran = ScreenState(durum, durum, mutableStateOf(simdi), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val sahne = ImageComposeScene(1920, 1080, Density(1.5f)) {
            CompositionLocalProvider(LocalContext provides act, LocalView provides act.window.decorView, LocalLifecycleOwner provides act) {
                VehicleStateContent(ekran)
            }
        }
        try {
            sahne.render(0L)
            sahne.render(1_000_000_000L)
            val metinler = mutableListOf<String>()
            fun gez(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { metinler += it.text }
                n.children.forEach { gez(it) }
            }
            sahne.semanticsOwners.forEach { gez(it.unmergedRootSemanticsNode) }
            return metinler
        } finally {
            sahne.close()
        }
    }

    private fun okuma(simdi: Long, vararg degerler: Pair<String, Double>) = CarSnapshot(simdi, degerler.associate { (k, v) ->
        k to OlcumSonucu(Metrikler.bul(k) ?: Metrik(k, k, Kategori.GOVDE, k.substringBefore('.'), k.substringAfter('.')), v, v, OlcumDurumu.CALISIYOR)
    })

    @Test
    fun parkedLockedCarShowsTheParkStatusLine() {
        val metinler = metinler(okuma(System.currentTimeMillis(), "ota.getLFDoorLockState" to 2.0))
        val beklenen = localize("ya.durum.park") + ", " + localize("yko.kilitli")
        assertTrue("no '$beklenen' among $metinler", beklenen in metinler)
    }

    /** The dock's lights tile reads the car's hazard code: the parked car's 2 is off, 1 is on. */
    @Test
    fun lightsTileShowsHazardsOnlyForCodeOne() {
        val app = AracStandIn.parkEt()
        val id = "light.getDoubleFlashLightState"
        fun metinler() = metinler(CarSnapshot(System.currentTimeMillis(), mapOf(id to AracOkuyucu(app).oku(Metrikler.bul(id)!!))))
        val acik = localize("yko.isik.dortluAcik")
        assertTrue(acik !in metinler())
        StandInCar.set(BYDAutoFeatureIds.LIGHT_CMD_DOUBLE_FLASH_STATE, 1)
        assertTrue(acik in metinler())
    }

    /** With the hazards on (code 1), the car picture's hazard mark shows on one tick of the once-a-second clock and not on the next. */
    @Test
    fun carPicturesHazardMarkBlinksOnTheClocksTicks() {
        val simdi = System.currentTimeMillis()
        val govde = bodyStatus(okuma(simdi, "light.getDoubleFlashLightState" to 1.0))
        fun isaret(saat: Long) = carHighlights(null, govde, CarViewAngle.YAN, saat).any { it.part == 5 }
        assertNotEquals(isaret(simdi), isaret(simdi + 1_000L))
    }

    /** In D the driving panel's acceleration card shows the car's longitudinal acceleration as the read loop reads it. */
    @Test
    fun drivingPanelShowsTheCarsAcceleration() {
        val app = AracStandIn.parkEt()
        StandInCar.set(BYDAutoFeatureIds.GEARBOX_AUTO_MODE_TYPE, 4)
        StandInCar.set(BYDAutoFeatureIds.SPEED_CURRENT_SPEED, 57.0)
        StandInCar.set(BYDAutoFeatureIds.SPEED_ACCELERATE_VALUE, 0.12)
        val okuma = CoroutineScope(Dispatchers.IO)
        okuma.launch { OkumaDongusu.calistir(app) }
        try {
            val son = System.currentTimeMillis() + 20_000L
            while (MotionStore.motion.value.latest?.g != 0.12 && System.currentTimeMillis() < son) Thread.sleep(50L)
            val metinler = metinler(ReadingCache.snapshotView.value!!)
            val ivme = components.formatWithUnit(0.12, 2, "g")
            assertTrue("no '$ivme' among $metinler", localize("yko.ivme") in metinler && ivme in metinler)
        } finally {
            okuma.cancel()
            ReadingCache.snapshot.value = null
        }
    }

    @Test
    fun chargingPanelCountsTheEnergyOfTheRunningCharge() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val simdi = System.currentTimeMillis()
        // Yesterday's charge, 20 % to 60 %, is in the log; today's began at 60 kWh and the battery holds 62.5 now.
        ChargeStore.add(context, ChargeSession(simdi - 86_400_000L, simdi - 80_000_000L, 20.0, 60.0, 33.0, "KALAN", 11.0, 11.0, 2, "durdu", emptyList()))
        runBlocking { ChargeRecorder(context, null).update(ChargeSample(simdi - 600_000L, false, 1, 2, 11.0, 73.0, 60.0, 12345.0, null, null)) }
        val metinler = metinler(okuma(simdi, "charging.getChargingGunState" to 2.0, "charging.getChargingState" to 1.0,
            "charging.getChargingPower" to 11.0, "statistic.getElecPercentageValue" to 76.0, "power.getBatteryRemainPowerEV" to 62.5))
        ChargeRecorder(context, null) // no charge left open for the other tests
        val eklenen = components.formatWithUnit(2.5, 1, "kWh")
        assertTrue("no '$eklenen' among $metinler", eklenen in metinler)
    }
}
