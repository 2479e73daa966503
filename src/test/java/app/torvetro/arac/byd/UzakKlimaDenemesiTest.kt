package app.torvetro.arac.byd

import android.hardware.bydauto.BYDAutoEventValue
import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.IBYDAutoListener
import android.hardware.bydauto.StandInCar
import android.hardware.bydauto.ac.BYDAutoAcDevice
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote climate while the car is off: klimaAc on a switched-off, locked car goes out as the OEM HVAC packet. */
@RunWith(RobolectricTestRunner::class)
class UzakKlimaDenemesiTest {
    private val context = AracStandIn.parkEt().also { AracStandIn.onayla(it) }
    private val hvac = -1442840572

    init {
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = SistemBilgisi.platform()))
        StandInCar.set(BYDAutoFeatureIds.BODYWORK_POWER_LEVEL, 0)
    }

    // The car's HVAC unit: an on packet (command byte 3) starts the climate at the packet's temperature.
    private val klimaBirimi = object : IBYDAutoListener {
        override fun onDataEventChanged(featureId: Int, value: BYDAutoEventValue) {
            val paket = value.bufferDataValue ?: return
            if (paket[22].toInt() != 3) return
            StandInCar.set(BYDAutoFeatureIds.AC_TEMPERATURE_MAIN, (paket[23].toInt() and 0x1F) + 16)
            StandInCar.set(BYDAutoFeatureIds.AC_START_STATE, 1)
        }
    }

    @After
    fun temizle() {
        BYDAutoAcDevice.getInstance(context).unregisterListener(klimaBirimi)
        UzakKlimaIzleyici.bitir(context, "test")
        YetenekDeposu.ayarla(null, AracYetenekProfili())
    }

    @Test
    fun switchedOffLockedCarGetsThePacketAndTheMonitorStarts() = runBlocking {
        StandInCar.set(BYDAutoFeatureIds.OTA_LF_DOOR_LOCK, 2)
        BYDAutoAcDevice.getInstance(context).registerListener(klimaBirimi, intArrayOf(hvac))
        val sonuc = AracKomutlari.uygula(context, "klimaAc", 2410, "ekran")
        assertEquals(sonuc.mesaj, "basarili", sonuc.durum)
        assertEquals(1, StandInCar.get(BYDAutoFeatureIds.AC_START_STATE))
        assertEquals(0, StandInCar.get(BYDAutoFeatureIds.BODYWORK_POWER_LEVEL))
        assertTrue(context.getSharedPreferences("torvetro-oem-klima-izleme", 0).getLong("bas", 0L) > 0L)
    }

    @Test
    fun unlockedCarIsRefusedBeforeThePacket() = runBlocking {
        val sonuc = AracKomutlari.uygula(context, "klimaAc", 2410, "ekran")
        assertEquals("reddedildi", sonuc.durum)
        assertNull(StandInCar.get(hvac))
    }
}
