package nobet

import org.junit.Assert.assertEquals
import org.junit.Test

/** The screen-relight watch across the car's power going off and on again. */
class AcilisKarariTest {
    @Test
    fun aNewPowerOnRelightsTheDarkScreenAfterTheLastOneUsedAllAttempts() {
        var hali = AcilisHali(0L, 0, 0, 0L)
        var simdi = 1_000L
        repeat(3) {
            val karar = AcilisKarari.karar(2.0, 0, simdi, hali)
            assertEquals(AcilisEylemi.AC, karar.eylem)
            hali = karar.durum
            simdi += 6_000L
        }
        hali = AcilisKarari.karar(0.0, 0, simdi, hali).durum
        simdi += 60_000L
        assertEquals(AcilisEylemi.AC, AcilisKarari.karar(2.0, 0, simdi, hali).eylem)
    }
}
