package app.dashboard

import app.motion.SpeedSource
import app.motion.SpeedSpec

/** Speed as the dashboard shows it. */
object SpeedMath {
    /** The smoothed speed of [source] (km/h) in [spec]'s unit; 0 while unread. Example: 100 km/h in MPH gives 62.1. */
    @JvmStatic
    fun speedValue(source: SpeedSource, spec: SpeedSpec): Float {
        val kmh = source.value ?: return 0f
        return if (spec == SpeedSpec.MPH) kmh * 0.621371f else kmh
    }
}
