package app.dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Color's shrunk constant name `f`: transparent (as app.climate maps it). */
internal val Color.Companion.f: Color get() = Color.Transparent

/** [drawGlowLine] with the scope passed first, as the road dial calls it. */
fun drawGlowLine(scope: DrawScope, path: Path, color: Color, width: Float, intensity: Float) =
    scope.drawGlowLine(path, color, width, intensity)

/** [drawGlowDot] with the scope passed first. */
fun drawGlowDot(scope: DrawScope, color: Color, center: Offset, radius: Float) =
    scope.drawGlowDot(color, center, radius)

/** The second level of the battery bar: the fuel level in percent ([fuelLevel]); null leaves the bar whole. */
fun auxBatteryLevel(v: GaugeData): Float? = fuelLevel(v)

/** The right half of [bar] beside a 12 px gap (the left half is the main level). */
fun rightHalf(bar: Rect): Rect = Rect(bar.right - (bar.width - 12f) / 2f, bar.top, bar.right, bar.bottom)
