package app.dial

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** DashValueFormatter maps dial sources by ordinal: the enum must keep its 110 slots in that order. */
class DataSourceTest {
    @Test
    fun ordinalsMatchTheFormatterSlots() {
        assertEquals(110, DataSource.entries.size)
        assertEquals(29, DataSource.GEAR.ordinal)
        assertEquals(EnumType.METIN, DataSource.GEAR.valueType)
        assertEquals(ValueUnit.YUZDE, DataSource.BATTERY.unit)
        assertEquals(listOf("tripAKm"), DataSource.entries[103].keys)
        assertTrue("P" in DataSource.allowedValues.getValue(DataSource.GEAR))
        assertTrue(DataSource.SPEED.isFastChanging() && !DataSource.POWER.isFastChanging())
    }
}
