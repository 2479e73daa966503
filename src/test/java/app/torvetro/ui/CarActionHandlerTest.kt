package app.torvetro.ui

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.Kategori
import app.torvetro.arac.byd.Metrik
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.ui.EvcilActivity
import app.trip.CarSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The vehicle controls' buttons: a lock press goes to the command executor and its answer is shown on the screen. */
@RunWith(RobolectricTestRunner::class)
class CarActionHandlerTest {
    private val metinler = CopyOnWriteArrayList<String>()

    private fun ekran(hiz: Double?): ScreenState {
        val m = Metrik("speed.getCurrentSpeed", "Hız", Kategori.SURUS, "speed", "getCurrentSpeed")
        val anlik = hiz?.let { CarSnapshot(System.currentTimeMillis(), mapOf(m.kimlik to OlcumSonucu(m, it, it, OlcumDurumu.CALISIYOR))) }
        return ScreenState(mutableStateOf(anlik), mutableStateOf(anlik), mutableStateOf(0L), null, ScreenPanel({}, {}),
            false, { _, _ -> }, {}, { metinler += it })
    }

    @Test
    fun lockButtonSendsTheCommandAndShowsTheExecutorsRefusalWithoutSafetyConsent() {
        // On an unknown platform nothing is sent.
        YetenekDeposu.ayarla(null, AracYetenekProfili())
        CarActionHandler(RuntimeEnvironment.getApplication(), ekran(null), 10).invoke()
        assertEquals(listOf(localize("ak.platformYok")), metinler)
        metinler.clear()
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = Platform.DILINK3))
        CarActionHandler(RuntimeEnvironment.getApplication(), ekran(null), 10).invoke()
        val son = System.currentTimeMillis() + 10_000
        while (metinler.size < 2 && System.currentTimeMillis() < son) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, metinler.size)
        assertEquals(localize("yko.gonderiliyor"), metinler[0])
        // The executor refuses before the car: the safe-usage consent is not accepted.
        assertEquals("Güvenli kullanım koşullarını kurulum ekranından kabul edin.", metinler[1])
    }

    @Test
    fun petModeOpensOnlyWhileParked() {
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        CarActionHandler(app, ekran(40.0), 4).invoke()
        assertEquals(listOf(localize("ge.evcilSurus")), metinler)
        assertNull(shadowOf(app).nextStartedActivity)
        CarActionHandler(app, ekran(0.0), 4).invoke()
        assertEquals(EvcilActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(1, metinler.size)
    }
}
