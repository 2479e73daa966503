package app.trip

import android.content.Context
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import state.LiveSessions
import java.io.File

/** Charging sessions as the trip recorder's loop hands the car's readings to the charge recorder. */
@RunWith(RobolectricTestRunner::class)
class ChargeRecorderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val dk = 60_000L

    private fun ornek(ms: Long, sarj: Boolean = true, soket: Int = 2, doluluk: Double = 50.0, kwh: Double? = null, surus: Boolean = false) =
        ChargeSample(ms, surus, if (sarj) 1 else 0, soket, if (sarj) 10.0 else null, doluluk, kwh, 12345.0, null, null)

    @Test
    fun aRunStoppedMidChargeGoesOnFromTheOpenSessionItLeft() {
        val t0 = 1_000_000L
        runBlocking {
            val ilk = ChargeRecorder(context, null)
            ilk.update(ornek(t0, doluluk = 20.0, kwh = 16.0))
            ilk.update(ornek(t0 + 5_000L, doluluk = 20.1, kwh = 16.1))
            // The next run reads the open session back, as ServiceStarter does.
            val ikinci = ChargeRecorder(context, ChargeStore.readSnapshot(context).first)
            assertEquals(t0, LiveSessions.currentCharge!!.startMs)
            // It charged on while the car slept; then the cable comes out.
            ikinci.update(ornek(t0 + 30 * dk, doluluk = 60.0, kwh = 48.0))
            ikinci.update(ornek(t0 + 30 * dk + 1_000L, sarj = false, soket = 1, doluluk = 60.0, kwh = 48.0))
        }
        val oturum = ChargeStore.flow.value.first()
        assertEquals(listOf(t0, t0 + 30 * dk), listOf(oturum.startMs, oturum.endMs))
        assertEquals(32.0 to "KALAN", oturum.addedKwh to oturum.energySource)
        assertEquals("cikarildi", oturum.endReason)
        // The power was not measured through the gap, so no average is given.
        assertNull(oturum.averagePowerKw)
        assertTrue(File(context.filesDir, "sarjlar.json").readText().contains("\"baslangicMs\":$t0"))
        assertFalse(File(context.filesDir, "sarj-suren.json").readText().contains("oturum"))
        assertNull(LiveSessions.currentCharge)
    }

    @Test
    fun aSessionEndsByWhatTheCarDoes() = runBlocking {
        val kaydedici = ChargeRecorder(context, null)
        // Charged to full at 10 kW for 3 minutes, then left plugged in for 5 minutes.
        val t = 10_000_000L
        for (i in 0..18) kaydedici.update(ornek(t + i * 10_000L, doluluk = 98.0 + i / 9))
        for (i in 1..31) kaydedici.update(ornek(t + 180_000L + i * 10_000L, sarj = false, doluluk = 100.0))
        val tam = ChargeStore.flow.value.first()
        assertEquals(listOf(t, t + 180_000L), listOf(tam.startMs, tam.endMs))
        assertEquals("tamamlandi" to "GUC", tam.endReason to tam.energySource)
        assertEquals(0.5, tam.addedKwh!!, 1e-9)
        assertEquals(10.0, tam.averagePowerKw!!, 1e-9)
        assertEquals(listOf(0, 1, 2, 3), tam.curve.map { it.minutes })
        // Driving off ends a session at once.
        val t2 = 20_000_000L
        kaydedici.update(ornek(t2))
        kaydedici.update(ornek(t2 + 1_000L, sarj = false, surus = true))
        assertEquals(t2 to "surus", ChargeStore.flow.value.first().let { it.startMs to it.endReason })
        // A charge the car stopped while it slept ends where it was last seen charging.
        val t3 = 30_000_000L
        kaydedici.update(ornek(t3, doluluk = 40.0))
        kaydedici.update(ornek(t3 + 10 * dk, sarj = false, doluluk = 45.0))
        assertEquals(listOf(t3, t3), ChargeStore.flow.value.first().let { listOf(it.startMs, it.endMs) })
        assertEquals("arada", ChargeStore.flow.value.first().endReason)
        // Plugged in while asleep: the charge it gained since last seen counts from the last seen values.
        kaydedici.update(ornek(t3 + 40 * dk, doluluk = 55.0))
        val suren = LiveSessions.currentCharge!!
        assertEquals(45.0, suren.startCharge!!, 0.0)
        assertTrue(suren.intermittent)
    }

    @Test
    fun aRestTimeOfWholeHoursAndZeroMinutesIsSampledAsThoseHoursInMinutes() {
        val k = "charging.getChargingRestTime"
        val kalan = { ham: List<Int> ->
            ChargeRecorder.sampleOf(CarSnapshot(1_000L, mapOf(k to OlcumSonucu(Metrikler.bul(k)!!, ham, null, OlcumDurumu.HAM)))).remainingMinutes
        }
        assertEquals(120, kalan(listOf(2, 0)))
        assertEquals(45, kalan(listOf(0, 45)))
        assertEquals(90, kalan(listOf(1, 30)))
    }
}
