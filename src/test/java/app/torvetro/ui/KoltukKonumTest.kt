package app.torvetro.ui

import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.KoltukKonumlari
import app.torvetro.arac.byd.SistemBilgisi
import app.torvetro.arac.byd.YetenekDeposu
import app.trip.CarSnapshot
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** Seat and mirror memory: a slot tap saves the car's seat, the slot command drives the seat back to it. */
@RunWith(RobolectricTestRunner::class)
class KoltukKonumTest {
    private val context = AracStandIn.parkEt().also { AracStandIn.onayla(it) }
    private val metinler = CopyOnWriteArrayList<String>()
    private val ekran = ScreenState(mutableStateOf<CarSnapshot?>(null), mutableStateOf<CarSnapshot?>(null), mutableStateOf(0L), null, ScreenPanel({}, {}),
        false, { _, _ -> }, {}, { metinler += it })

    init {
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = SistemBilgisi.platform()))
    }

    @After
    fun temizle() = YetenekDeposu.ayarla(null, AracYetenekProfili())

    @Test
    fun slotTapSavesTheSeatAndTheSlotCommandBringsItBack() = runBlocking {
        // The slot list's tap handler, as the screen builds it: item 0 is slot 2.
        ItemClickHandler(listOf(2), context, ekran).invoke(0)
        val son = System.currentTimeMillis() + 10_000
        while (metinler.isEmpty() && System.currentTimeMillis() < son) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(localize("kko.kaydedildi", "n" to 2)), metinler)
        assertEquals(60.0, KoltukKonumlari.al(context, 2)!!["ileriGeri"]!!, 0.0)

        // Someone else drives; the slot command moves seat and mirrors back.
        StandInCar.set(BYDAutoFeatureIds.BODY_DRIVER_SEAT_HORIZONTAL_POSITION, 90.0)
        StandInCar.set(BYDAutoFeatureIds.BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION, 10.0)
        val sonuc = AracKomutlari.uygula(context, "koltukKonum", 2, "ekran")
        assertEquals(sonuc.mesaj, "basarili", sonuc.durum)
        assertEquals(60.0, StandInCar.get(BYDAutoFeatureIds.BODY_DRIVER_SEAT_HORIZONTAL_POSITION) as Double, 0.01)
        assertEquals(50.0, StandInCar.get(BYDAutoFeatureIds.BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION) as Double, 0.01)
    }

    @Test
    fun slotCommandIsRefusedOutOfPark() = runBlocking {
        KoltukKonumlari.kaydet(context, 2, mapOf("ileriGeri" to 60.0))
        StandInCar.set(BYDAutoFeatureIds.GEARBOX_AUTO_MODE_TYPE, 3)
        StandInCar.set(BYDAutoFeatureIds.BODY_DRIVER_SEAT_HORIZONTAL_POSITION, 90.0)
        assertEquals(localize("ak5.pGerekli"), AracKomutlari.uygula(context, "koltukKonum", 2, "ekran").mesaj)
        assertEquals(90.0, StandInCar.get(BYDAutoFeatureIds.BODY_DRIVER_SEAT_HORIZONTAL_POSITION))
    }
}
