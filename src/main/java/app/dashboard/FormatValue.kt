package app.dashboard

import app.consumption.ui.BydScreens
import kotlin.math.roundToInt

/**
 * The speed backup tile's number: the frame's speed in the chosen unit (km/h or mph), whole; null
 * without a speed. The unit itself is drawn below it (BydScreens.speedUnit).
 */
internal fun formatValue(state: FloatState): String? =
    BydScreens.convertSpeed(state.speed?.toDouble())?.roundToInt()?.toString()
