package app.torvetro.arac.byd

import android.hardware.bydauto.StandInCar
import app.input.localize
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Find my car: the command sends the fixed 26-byte frame, whose only changing byte is the action key of the mode. */
@RunWith(RobolectricTestRunner::class)
class YerelAracBulPaketiTest {
    private val context = AracStandIn.parkEt().also { AracStandIn.onayla(it) }
    private val kanal = -1442840572

    init {
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = SistemBilgisi.platform()))
    }

    @After
    fun temizle() = YetenekDeposu.ayarla(null, AracYetenekProfili())

    @Test
    fun hornModeSendsItsPacketToTheCar() = runBlocking {
        val sonuc = AracKomutlari.uygula(context, YerelAracBulPaketi.TUR, 1, "ekran")
        // Horn and lights cannot be read back: sent, not verified.
        assertEquals("dogrulanamadi", sonuc.durum)
        val korna = StandInCar.get(kanal) as ByteArray
        assertEquals(26, korna.size)
        assertArrayEquals(byteArrayOf(0x5E, 0x02, 0x14, 0x00, 0xFE.toByte(), 0x14), korna.copyOfRange(0, 6))
        assertArrayEquals(byteArrayOf(0x16, 0, 0, 0), korna.copyOfRange(22, 26))
        assertArrayEquals(korna.copyOfRange(0, 22), YerelAracBulPaketi.olustur(2)!!.copyOfRange(0, 22))
    }

    @Test
    fun unknownModeIsRefusedWithoutAPacket() = runBlocking {
        assertEquals(localize("ak.gecersizDeger"), AracKomutlari.uygula(context, YerelAracBulPaketi.TUR, 3, "ekran").mesaj)
        assertNull(StandInCar.get(kanal))
    }
}
