package app.torvetro.arac.byd

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Roof and sunshade commands: which values each part takes, its method, when a target is reached, and whether the car has the part. */
class TavanKomutlariTest {
    @Test
    fun roofTakesTheGapValueShadeDoesNotAndTargetsUsePercentBands() {
        assertTrue(TavanKomutlari.gecerli("tavan", 5))
        assertFalse(TavanKomutlari.gecerli("perde", 5))
        assertFalse(TavanKomutlari.gecerli("kapi", 1))
        assertEquals("voiceCtlMoonRoof", TavanKomutlari.metot("tavan"))
        assertEquals("voiceCtlSunshadePanel", TavanKomutlari.metot("perde"))

        // Open is reached at 95 %, half between 10 and 90 %, closed at 3 % or less; 92 % is neither.
        assertTrue(TavanKomutlari.hedefte(1, 95))
        assertFalse(TavanKomutlari.hedefte(1, 92))
        assertFalse(TavanKomutlari.hedefte(3, 92))
        assertTrue(TavanKomutlari.hedefte(2, 3))
        assertFalse(TavanKomutlari.hedefte(4, 50))
        assertNull(TavanKomutlari.konum(101))

        // Configuration 2 has only a shade; with 3 only the roof is certain.
        assertEquals(false, TavanKomutlari.varMi("tavan", 2))
        assertEquals(true, TavanKomutlari.varMi("perde", 2))
        assertNull(TavanKomutlari.varMi("perde", 3))
        assertEquals(false, TavanKomutlari.varMi("tavan", 0))
    }
}
