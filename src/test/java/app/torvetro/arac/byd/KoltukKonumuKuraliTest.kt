package app.torvetro.arac.byd

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Seat position records: only valid axes are kept, the record survives its JSON, and recall is checked within 1 unit. */
class KoltukKonumuKuraliTest {
    @Test
    fun recordKeepsValidAxesAndRecallIsCheckedWithinTolerance() {
        val okunan = mapOf("ileriGeri" to 40.0, "sirtlik" to 20.0, "yukseklik" to 127.5, "solAynaY" to 300.0, "koltukIsitma" to 1.0)
        val kayit = KoltukKonumuKurali.kayit(okunan)!!
        assertEquals(mapOf("ileriGeri" to 40.0, "sirtlik" to 20.0, "yukseklik" to 127.5), kayit)
        assertEquals(kayit, KoltukKonumuKurali.jsondan(KoltukKonumuKurali.jsona(kayit)))

        // 127.5 marks an empty axis, so only the two real positions have to be reached.
        assertTrue(KoltukKonumuKurali.vardi(kayit, mapOf("ileriGeri" to 41.0, "sirtlik" to 19.0)))
        assertEquals(listOf("ileriGeri"), KoltukKonumuKurali.kalanlar(kayit, mapOf("ileriGeri" to 41.1, "sirtlik" to 20.0)))
        assertFalse(KoltukKonumuKurali.vardi(mapOf("ileriGeri" to 127.5), mapOf("ileriGeri" to 127.5)))

        assertNull(KoltukKonumuKurali.kayit(mapOf("ileriGeri" to 127.5, "sirtlik" to 20.0)))
        assertNull(KoltukKonumuKurali.jsondan("{bozuk"))
        assertEquals("ileriGeri=40.0 sirtlik=20.0", KoltukKonumuKurali.ozet(kayit))
    }
}
