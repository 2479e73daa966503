package app.dashboard.gauges

import androidx.compose.ui.geometry.Offset
import app.dashboard.MutableRect
import app.dashboard.TimeSpan
import app.dashboard.powerGauge
import app.dashboard.speedGauge

/**
 * The round-gauge screen's layout names (DashboardKt2, GaugeDrawer), in their own package so only the files that
 * import them see them.
 *
 * [TimeSpan] holds the two dial centres packed (startMillis = speed dial, endMillis = power dial) and the dial
 * scale (progress). [MutableRect] holds a dial scale: left = first value, top = major tick step, right = minor
 * tick step, bottom = smallest tick step (speed 0/20/10/2, power -80/40/20/4).
 */
fun TimeSpan(speedCenter: Offset, powerCenter: Offset, scale: Float): TimeSpan =
    TimeSpan(pack(speedCenter), pack(powerCenter), scale)

private fun pack(o: Offset): Long =
    (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xFFFFFFFFL)

val TimeSpan.speedCenter: Offset get() = Offset(startMillis)
val TimeSpan.powerCenter: Offset get() = Offset(endMillis)
val TimeSpan.primaryCenter: Offset get() = speedCenter
val TimeSpan.secondaryCenter: Offset get() = powerCenter
val TimeSpan.scale: Float get() = progress

val MutableRect.start: Float get() = left
val MutableRect.majorStep: Float get() = top
val MutableRect.minorStep: Float get() = right
val MutableRect.tickStep: Float get() = bottom

/** The needle angle of [value] (degrees, counter-clockwise from 3 o'clock: [MutableRect.valueToAngle]). */
fun MutableRect.angleOf(value: Float): Float = valueToAngle(value)

/** The speed and power dial scales under GaugeDrawer's names. */
internal val speedScale: MutableRect get() = speedGauge
internal val powerScale: MutableRect get() = powerGauge
