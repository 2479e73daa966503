package app.power

import org.junit.Assert.assertEquals
import org.junit.Test

/** Park wake hold decision: the car switched on, the 12 V battery and the charge floors decide, in that order. */
class BatteryEvaluatorTest {
    private fun karar(acVoltaj: Double?, aku: Double?, soc: Double?, zorla: Boolean = false,
                      socEsigi: Int = 0, voltajEsigi: Double = 0.0): Pair<String, String> =
        BatteryEvaluator.INSTANCE.evaluate(true, true, acVoltaj, false, aku, soc, zorla, false, socEsigi, voltajEsigi)
            .let { it.code to it.detail }

    @Test
    fun decisionsFollowTheirOrder() {
        assertEquals("tut" to "", karar(0.0, 12.4, 60.0))
        assertEquals("aracAcildi" to "", karar(12.0, 12.4, 60.0))
        assertEquals("gucBilinmiyor" to "", karar(null, 12.4, 60.0))
        assertEquals("aku" to "critical_12v", karar(0.0, 11.5, 60.0))
        assertEquals("aku" to "aux_unknown", karar(0.0, 5.9, 60.0))
        assertEquals("soc" to "low_soc", karar(0.0, 12.4, 20.0))
        assertEquals("aku" to "user_12v", karar(0.0, 12.1, 60.0, voltajEsigi = 12.2))
        assertEquals("soc" to "user_soc", karar(0.0, 12.4, 25.0, socEsigi = 30))
        // A forced hold passes a weak battery and the charge floors, but not an unreadable battery.
        assertEquals("tut" to "", karar(0.0, 11.5, 15.0, zorla = true, socEsigi = 30))
        assertEquals("aku" to "aux_unknown", karar(0.0, null, 60.0, zorla = true))
        assertEquals("ayarKapandi" to "", BatteryEvaluator.INSTANCE.evaluate(false, true, 0.0, false, 12.4, 60.0, false, false, 0, 0.0)
            .let { it.code to it.detail })
    }
}
