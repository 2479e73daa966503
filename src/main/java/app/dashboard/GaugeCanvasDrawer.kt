/*
 * Draws turn-signal and brake indicators onto a DrawScope from two Compose states: speedState must
 * hold a Pair of left and right Booleans, and powerState a KadranAnlik whose fren flag is read.
 * Positions come from ThemeLookup fields multiplied by the dial's scale and offset from its
 * centre, while sizes use the compact factor times scale. Nothing is drawn, the overlay included,
 * unless at least one flag is set.
 */
package app.dashboard

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.ImageBitmap

class GaugeCanvasDrawer(
    val speedState: State<*>,
    val powerState: State<*>,
    val compact: Boolean,
    val scale: Float,
    val dialGeometry: GaugeGeometry,
    val needleGeometry: ThemeLookup,
    val overlayBrush: androidx.compose.ui.graphics.ImageBitmap?,
    val showOverlay: Boolean,
    val showFlag: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(env: DrawScope) {
        val flags = speedState.value as Pair<*, *>
        val left = flags.first as Boolean
        val right = flags.second as Boolean
        val fren = (powerState.value as KadranAnlik).fren
        if (left || right || fren) {
            // Example: compact with scale 2 gives appScale 1.5, so each arrow is 87 by 33 with
            // corner radius 15.
            val roundScale = if (compact) 0.75f else 1.0f
            val appScale = roundScale * scale
            val arrowWidth = 58f * appScale
            val arrowHeight = 22f * appScale
            val arrowRound = 10f * appScale
            val baseY = needleGeometry.startAngle * dialGeometry.scale + dialGeometry.centerY
            val arrowColor = Color(0xFFFFB13B)
            val leftX = needleGeometry.sweepAngle * dialGeometry.scale + dialGeometry.centerX
            val leftCx = leftX - 21f * appScale
            val rightX = needleGeometry.radius * dialGeometry.scale + dialGeometry.centerX
            val rightCx = rightX - 35f * appScale

            // Only the set sides are drawn, and each cx is the arrow's left edge. The glow is
            // drawn before the filled rectangle so that the fill sits on top.
            listOf(Pair(left, leftCx), Pair(right, rightCx)).filter { (flag, _) -> flag }.forEach { (_, cx) ->
                val cy = baseY - 8f * appScale
                DashboardPainter.drawGlowRing(env, arrowColor, cx, cy, arrowWidth, arrowHeight, 40f * appScale, 1.0f)
                env.drawRoundRect(color = arrowColor, topLeft = Offset(cx, cy), size = Size(arrowWidth, arrowHeight), cornerRadius = CornerRadius(arrowRound, arrowRound))
            }
            if (fren) {
                // Brake bar spans between the two signal anchors.
                val width = rightX - leftX
                val baseColor = Color(0xFFFF3030)
                val cy2 = baseY - 3f * appScale
                val barHeight = 10f * appScale
                val barRound = 5f * appScale
                DashboardPainter.drawGlowRing(env, baseColor, leftX, cy2, width, barHeight, 46f * appScale, 1.0f)
                env.drawRoundRect(color = baseColor, topLeft = Offset(leftX, cy2), size = Size(width, barHeight), cornerRadius = CornerRadius(barRound, barRound))
            }
            // The overlay needs a bitmap and both show switches, and it lies inside the indicator
            // branch.
            if (overlayBrush != null && showOverlay && showFlag) {
                AnalyticsTracker.drawOverlay(env, overlayBrush, dialGeometry)
            }
        }
    }
}
