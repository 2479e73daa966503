package app.recording

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sentry motion mask: the 32x32 grid from the area mask, the distance setting, excluded grid cells and the cameras chosen. */
class DetectionSettingsTest {
    private fun ayar(kameralar: Int, mesafe: Int, izgara: List<Int>) =
        DetectionSettings(true, 0xFFFF, 1, 50, false, false, 10, 10, kameralar, mesafe, izgara, emptyList(), false)

    @Test
    fun maskFollowsDistanceExcludedCellsAndCameras() {
        // Grid bit 0 drops the top-left sixteenth of the frame: 8x8 cells.
        val tam = ayar(1, 2, listOf(1)).buildMask(false)
        assertEquals(1024 - 64, tam.bits.count { it })
        assertFalse(tam.isSet(0, 0))
        assertTrue(tam.isSet(8, 0))
        // Distance 0 ignores the top 60 %: rows 19..31 stay.
        assertEquals(13 * 32, ayar(1, 0, listOf(1)).buildMask(false).bits.count { it })
        // In the four-camera view only the first camera's quadrant (x < 0.5, y 0.125..0.5) is on.
        assertEquals(16 * 12, ayar(1, 2, emptyList()).buildMask(true).bits.count { it })
    }
}
