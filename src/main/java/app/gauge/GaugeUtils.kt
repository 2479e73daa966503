package app.gauge

import app.logging.DashboardUtils

/** The clip overlay's name for [DashboardUtils.sampleAt]: a track's value at [time] ms, sampled every [window] ms. */
object GaugeUtils {
    fun interpolate(values: List<Int?>?, window: Int, time: Double, smooth: Boolean): Double? =
        DashboardUtils.sampleAt(values, window, time, smooth)
}
