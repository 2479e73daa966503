package app.torvetro.arac.byd

import android.hardware.bydauto.StandInCar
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

/** The passenger CAN reader: its loop writes the car's table entry, decodes the car's frames, and removes the entry when stopped. */
@RunWith(RobolectricTestRunner::class)
class YolcuCanTest {
    private fun bekle(kosul: () -> Boolean) {
        val son = System.currentTimeMillis() + 5000
        while (!kosul() && System.currentTimeMillis() < son) Thread.sleep(20)
    }

    @Test
    fun loopSubscribesDecodesPassengerFramesAndUnsubscribes() = runBlocking {
        val app = AracStandIn.parkEt()
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = SistemBilgisi.platform()))
        val guc = Metrik("bodywork.getPowerLevel", "Güç", Kategori.GOVDE, "bodywork", "getPowerLevel")
        ReadingCache.snapshot.value = CarSnapshot(System.currentTimeMillis(),
            mapOf(guc.kimlik to OlcumSonucu(guc, 2, 2.0, OlcumDurumu.CALISIYOR)))
        val tablo = AnahtarTablosu.istek(1, listOf(YolcuCan.KAYIT)).ozellik
        YolcuCan.isteniyor = true
        val is_ = launch(Dispatchers.Default) { YolcuCan.dongu(app) }
        // Frame of entry 786 (0x312), from the car through the OTA device: byte 2 = 0x06, low two bits give raw value 2 (passenger present: 1).
        val cerceve = byteArrayOf(0, 0, 3, 0x12, 0, 0, 0, 0, 0x06, 0, 0, 0, 0, 0)
        bekle { StandInCar.postRaw(AnahtarOtaYolu.AYGIT, AnahtarOtaYolu.OLAY, cerceve); YolcuCan.hamDeger() != null }
        assertArrayEquals(byteArrayOf(1, 1, 0, 0, 3, 0x12, 0, 0), StandInCar.get(tablo) as ByteArray)
        assertEquals(2, YolcuCan.hamDeger())
        assertEquals(1, YolcuCan.durum(YolcuCan.hamDeger()))
        is_.cancel()
        is_.join()
        YolcuCan.isteniyor = false
        assertArrayEquals(byteArrayOf(2, 1, 0, 0, 3, 0x12, 0, 0), StandInCar.get(tablo) as ByteArray)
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
