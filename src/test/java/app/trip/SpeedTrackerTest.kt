package app.trip

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Trip speed: distance and moving time add up between samples, the average waits for 30 s of movement. */
class SpeedTrackerTest {
    @Test
    fun averageAppearsAfterThirtySecondsAndANewTripStartsOver() {
        val izci = SpeedTracker()
        izci.updateSpeed(0L, 60.0, 7L)
        val onSaniye = izci.updateSpeed(10_000L, 60.0, 7L)
        // 60 km/h for 10 s is 1/6 km; under 30 s of movement there is no average yet.
        assertEquals(1.0 / 6.0, onSaniye.mesafeKm, 1e-9)
        assertNull(onSaniye.ortalama)
        izci.updateSpeed(20_000L, 60.0, 7L)
        val durum = izci.updateSpeed(30_000L, 60.0, 7L)
        assertEquals(30_000L, durum.hareketMs)
        assertEquals(0.5, durum.mesafeKm, 1e-9)
        assertEquals(60.0, durum.ortalama!!, 1e-9)
        assertEquals(60.0, durum.enYuksek!!, 0.0)
        // A reading of 400 km/h is out of range and counts as missing; a 12 s gap adds nothing.
        assertNull(izci.updateSpeed(31_000L, 400.0, 7L).anlik)
        assertEquals(0.5, izci.updateSpeed(43_000L, 80.0, 7L).mesafeKm, 1e-9)

        val yeni = izci.updateSpeed(50_000L, 20.0, 8L)
        assertEquals(0L, yeni.hareketMs)
        assertEquals(20.0, yeni.enYuksek!!, 0.0)
        assertEquals(8L, yeni.baslangicMs)
    }
}
