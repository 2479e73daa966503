package app.torvetro.arac.byd

import org.junit.Assert.assertEquals
import org.junit.Test

/** Model detection: platform from its clues, model from the type code, then live signals refine the battery. */
class AracModelleriTest {
    @Test
    fun detectsPlatformAndModelAndRefinesTheBattery() {
        assertEquals(Platform.DILINK5, AracModelleri.platformBelirle("13.1.2", true, false, "Di5.0"))
        assertEquals(Platform.DILINK3, AracModelleri.platformBelirle("13.1.2", true, true))
        assertEquals(Platform.DILINK5, AracModelleri.platformBelirle("", false, true))
        assertEquals(Platform.BILINMIYOR, AracModelleri.platformBelirle(null, false, false))

        // No usable getAutoType, so the system property 162 picks the Seal U DM-i and its table battery.
        val profil = AracModelleri.olustur("13.1.2", Platform.DILINK3, 0, " 162", null, null, 5.0, "  ", 1000L)
        assertEquals(AracModelleri.SEAL_U_DMI, profil.model)
        assertEquals("persist.sys.car.type", profil.tipKaynagi)
        assertEquals(GucAktarma.PHEV, profil.gucAktarma)
        assertEquals(18.3 to "tablo", profil.bataryaKwh to profil.bataryaKaynagi)
        assertEquals(null, profil.kameraSirasi)

        // 60 km of electric range at 50 % is 120 km full: the big DM-i battery.
        val buyuk = AracModelleri.tamamla(profil, null, null, null, 60.0, 50.0)
        assertEquals(26.6 to "menzil", buyuk.bataryaKwh to buyuk.bataryaKaynagi)
        // A measured capacity wins and is rounded to one decimal.
        val olculen = AracModelleri.tamamla(buyuk, null, null, 27.04)
        assertEquals(27.0 to "arac", olculen.bataryaKwh to olculen.bataryaKaynagi)
    }
}
