package app.torvetro.arac.byd

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.UUID

/** The remote-climate packet: header, request id, then the on command keyed by duration and temperature. */
class UzakKlimaPaketiTest {
    @Test
    fun onPacketCarriesDurationAndTemperatureKey() {
        val ayar = UzakKlimaPaketi.ayar(2615)!!
        assertEquals(UzakKlimaPaketi.Ayar(26, 15), ayar)
        assertNull(UzakKlimaPaketi.ayar(3412))
        val paket = UzakKlimaPaketi.olustur(true, UUID(1L, 2L), ayar)
        assertEquals(27, paket.size)
        assertArrayEquals(byteArrayOf(0x5E, 0x02, 0x14, 0x00, 0xFE.toByte(), 0x15), paket.copyOfRange(0, 6))
        assertEquals(1, paket[13].toInt())
        assertEquals(2, paket[21].toInt())
        // 15 minutes is the 2nd duration (2 shl 5), 26 degrees gives 10: 0x4A.
        assertArrayEquals(byteArrayOf(0x03, 0x4A, 0x00, 0x14, 0x00), paket.copyOfRange(22, 27))
    }
}
