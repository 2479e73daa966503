package app.torvetro.arac.byd

import android.content.Context
import android.content.ContextWrapper
import app.trip.CarSnapshot
import app.trip.ReadingCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/** The passenger CAN reader (job 7): its loop writes the car's table entry, decodes frames, and removes the entry when stopped. */
@RunWith(RobolectricTestRunner::class)
class YolcuCanTest {
    /** The car's "auto" service as the loop reaches it (by reflection): records each setBuffer call. */
    class Oto {
        val istekler = CopyOnWriteArrayList<ByteArray>()
        fun setBuffer(aygit: Int, ozellik: Int, bayt: ByteArray): Int { istekler += bayt; return 0 }
    }

    private fun bekle(kosul: () -> Boolean) {
        val son = System.currentTimeMillis() + 5000
        while (!kosul() && System.currentTimeMillis() < son) Thread.sleep(20)
    }

    @Test
    fun loopSubscribesDecodesPassengerFramesAndUnsubscribes() = runBlocking {
        val oto = Oto()
        val ctx = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getApplicationContext(): Context = this
            override fun getSystemService(name: String): Any? = if (name == "auto") oto else super.getSystemService(name)
        }
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = Platform.DILINK3))
        val guc = Metrik("bodywork.getPowerLevel", "Güç", Kategori.GOVDE, "bodywork", "getPowerLevel")
        ReadingCache.snapshot.value = CarSnapshot(System.currentTimeMillis(),
            mapOf(guc.kimlik to OlcumSonucu(guc, 2, 2.0, OlcumDurumu.CALISIYOR)))
        YolcuCan.isteniyor = true
        val is_ = launch(Dispatchers.Default) { YolcuCan.dongu(ctx) }
        // Frame of entry 786 (0x312): byte 2 = 0x06, low two bits give raw value 2 (passenger present: 1).
        val cerceve = byteArrayOf(0, 0, 3, 0x12, 0, 0, 0, 0, 0x06, 0, 0, 0, 0, 0)
        bekle { OtaCerceveDagitici.dagit(cerceve); YolcuCan.hamDeger() != null }
        assertArrayEquals(byteArrayOf(1, 1, 0, 0, 3, 0x12, 0, 0), oto.istekler.first())
        assertEquals(2, YolcuCan.hamDeger())
        assertEquals(1, YolcuCan.durum(YolcuCan.hamDeger()))
        is_.cancel()
        is_.join()
        YolcuCan.isteniyor = false
        assertArrayEquals(byteArrayOf(2, 1, 0, 0, 3, 0x12, 0, 0), oto.istekler.last())
        assertNull(YolcuCan.hamDeger())
    }

    @Test
    fun sealUReadsTopBitsOfByte1AndShortOrForeignFramesGiveNothing() {
        val veri = byteArrayOf(0, 0xC0.toByte(), 0x05, 0, 0, 0, 0, 0)
        assertEquals(3, YolcuCan.coz(byteArrayOf(0, 0, 3, 0x12, 0, 0) + veri, YolcuCan.SEAL_U_EV_TIP))
        assertEquals(1, YolcuCan.coz(byteArrayOf(0, 0, 3, 0x12, 0, 0) + veri, null))
        assertNull(YolcuCan.coz(byteArrayOf(0, 0, 3, 0x12, 0, 0) + veri.copyOf(7)))
        assertNull(YolcuCan.coz(byteArrayOf(0, 0, 3, 0x13, 0, 0) + veri))
    }
}
