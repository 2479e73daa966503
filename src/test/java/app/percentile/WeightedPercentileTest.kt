package app.percentile

import org.junit.Assert.assertEquals
import org.junit.Test

/** The weighted percentile window: past its capacity the oldest weight goes first; a percentile is read over the values in order. */
class WeightedPercentileTest {
    @Test
    fun fullWindowDropsTheOldestSample() {
        val window = WeightedPercentile(10)
        window.add(5, 100f)
        window.add(5, 1f)
        window.percentile(0.5f)
        window.add(5, 50f)
        // 100 was added first, so 1 and 50 remain.
        assertEquals(1f, window.percentile(0.1f), 0f)
    }

    @Test
    fun percentileFollowsTheValues() {
        val window = WeightedPercentile(10)
        window.add(1, 3f)
        window.add(1, 1f)
        window.add(1, 2f)
        assertEquals(2f, window.percentile(0.5f), 0f)
    }
}
