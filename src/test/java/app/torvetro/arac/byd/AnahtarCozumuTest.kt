package app.torvetro.arac.byd

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Key proximity: a raw OTA postEvent is recognised and bits 2-3 of its second byte tell near, far or unchanged. */
class AnahtarCozumuTest {
    @Test
    fun rawOtaEventGivesKeyProximity() {
        val yakin = byteArrayOf(0x01, 0x08, 0, 0, 0, 0, 0, 0)
        assertTrue(AnahtarOtaYolu.hamOlayMi("postEvent", arrayOf(0x0408, -1728053218, yakin, null)))
        assertFalse(AnahtarOtaYolu.hamOlayMi("postEvent", arrayOf(0x0409, -1728053218, yakin, null)))
        assertFalse(AnahtarOtaYolu.hamOlayMi("onPostEvent", arrayOf(0x0408, -1728053218, yakin, null)))

        assertEquals(AnahtarCozumu.Yakinlik.YAKIN, AnahtarCozumu.yakinlik(yakin))
        // Only bits 2 and 3 count: 0xF7 has 4 there (far), 0xF3 has 0 (unchanged), 0x0C is both (unknown).
        assertEquals(AnahtarCozumu.Yakinlik.UZAK, AnahtarCozumu.yakinlik(byteArrayOf(0, 0xF7.toByte(), 0, 0, 0, 0, 0, 0)))
        assertEquals(AnahtarCozumu.Yakinlik.DEGISMEDI, AnahtarCozumu.yakinlik(byteArrayOf(0, 0xF3.toByte(), 0, 0, 0, 0, 0, 0)))
        assertEquals(AnahtarCozumu.Yakinlik.BILINMEYEN, AnahtarCozumu.yakinlik(byteArrayOf(0, 0x0C, 0, 0, 0, 0, 0, 0)))
        assertEquals(AnahtarCozumu.Yakinlik.GECERSIZ, AnahtarCozumu.yakinlik(yakin.copyOf(7)))
    }
}
