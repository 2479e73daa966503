package app.torvetro.arac.byd

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Find my car: the fixed 26-byte frame, whose only changing byte is the action key of the mode. */
class YerelAracBulPaketiTest {
    @Test
    fun modeSetsTheActionByteAndOtherModesGiveNoPacket() {
        val korna = YerelAracBulPaketi.olustur(1)!!
        val isik = YerelAracBulPaketi.olustur(2)!!
        assertEquals(26, korna.size)
        assertArrayEquals(byteArrayOf(0x5E, 0x02, 0x14, 0x00, 0xFE.toByte(), 0x14), korna.copyOfRange(0, 6))
        assertArrayEquals(byteArrayOf(0x16, 0, 0, 0), korna.copyOfRange(22, 26))
        assertArrayEquals(byteArrayOf(0x0A, 0, 0, 0), isik.copyOfRange(22, 26))
        assertArrayEquals(korna.copyOfRange(0, 22), isik.copyOfRange(0, 22))
        assertNull(YerelAracBulPaketi.olustur(3))
        assertNull(YerelAracBulPaketi.olustur(null))
    }
}
