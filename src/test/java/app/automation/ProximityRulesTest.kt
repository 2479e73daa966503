package app.automation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Phone proximity: an unlock-on-approach rule lets go only below its phone's lock-on-leaving threshold. */
@RunWith(RobolectricTestRunner::class)
class ProximityRulesTest {
    private val telefon = listOf(PhoneInfo("AA:BB:CC:DD:EE:01", "Telefon"))

    private fun kural(kod: String, komut: String, esik: Pair<String, Double>) = AutomationRule(code = kod, enabled = true,
        conditions = listOf(Condition("telefonSinyal", "ust", esik.second)), steps = listOf(Step("arac", komut)),
        thresholds = mapOf(esik), phones = telefon)

    private fun birak(kural: AutomationRule, hepsi: List<AutomationRule>) =
        ProximityRules.applyPhoneSignalRule(kural, hepsi).thresholds["birak:yukari:telefonSinyal"]

    @Test
    fun approachReleaseStaysBelowTheNearbyLockThreshold() {
        val yaklas = kural("y", "kilidiAc", "yukari:telefonSinyal" to -60.0)
        val uzaklas = kural("u", "kilitle", "asagi:telefonSinyal" to -70.0)
        // Approach at -60, lock at -70: released below -70; a lock at -62 still keeps 6 below the approach (-66).
        assertEquals(-70.0, birak(yaklas, listOf(yaklas, uzaklas))!!, 0.0)
        assertEquals(-66.0, birak(yaklas, listOf(yaklas, uzaklas.copy(thresholds = mapOf("asagi:telefonSinyal" to -62.0))))!!, 0.0)
        // A disabled lock rule, one for another phone, and the lock rule itself get nothing.
        assertEquals(null, birak(yaklas, listOf(yaklas, uzaklas.copy(enabled = false))))
        assertEquals(null, birak(yaklas, listOf(yaklas, uzaklas.copy(phones = listOf(PhoneInfo("AA:BB:CC:DD:EE:02", "Diger"))))))
        assertEquals(null, birak(uzaklas, listOf(yaklas, uzaklas)))
    }
}
