package app.torvetro.arac.byd

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The validity window of a remote command: the server's remaining time less the round trip, at most 60 s. */
class KomutButcesiTest {
    @Test
    fun windowIsServerTimeLessRoundTripAndRefusesLongOrStaleEnvelopes() {
        val butce = KomutButcesi.olustur("k1", 1_000L, 41_000L, 11_000L, 8_000L, 10_000L)!!
        assertEquals(38_000L, butce.bitisElapsedMs)
        assertEquals(18_000L, butce.kalanMs(20_000L))
        assertEquals(0L, butce.kalanMs(9_000L))
        assertNull(KomutButcesi.olustur("k1", 1_000L, 70_000L, 2_000L, 8_000L, 10_000L))
        assertNull(KomutButcesi.olustur("k1", 1_000L, 41_000L, 40_000L, 8_000L, 10_000L))
    }
}
