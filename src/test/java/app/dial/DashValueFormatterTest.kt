package app.dial

import app.dashboard.GaugeData
import app.dashboard.KadranEkVerisi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A dial design's values (job 17): each source's text is formatted by its place in DataSource, as the formatter maps them. */
@RunWith(RobolectricTestRunner::class)
class DashValueFormatterTest {
    @Test
    fun slopeReadsInDegreesAndChargeEnergyAsAPlainAmount() {
        val durum = GaugeData(extra = KadranEkVerisi(sinyaller = mapOf("egim" to 3.5, "sarjEnerji" to 12.3)))
        val bicim = DashValueFormatter(durum, false, 0L, false, false, null)
        // The decimal mark follows the app's language.
        assertEquals("3.5°", bicim.format2(DataSource.SLOPE)!!.replace(',', '.'))
        assertEquals("12.3", bicim.format2(DataSource.CHARGE_ENERGY)!!.replace(',', '.'))
    }
}
