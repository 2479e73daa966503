/*
 * Draws two labels at the end of a trail path, one for the plain side and one mirrored, reading
 * the current progress value on each draw. The plain side shows the stored label. The mirrored
 * side shows a formatted power of the negated progress, clamped at zero, and is drawn with alpha
 * 0.
 */
package app.dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import app.gauge.GaugeProgress
import app.dashboard.packed.x
import app.dashboard.packed.y
import app.consumption.ui.BydScreens

class TrailEndLabels(
    val gaugeProgress: GaugeProgress,
    val path: TrailPath,
    val label: String,
    val textMeasurer: TextMeasurer,
    val large: Boolean,
    val color: Long,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val value = (gaugeProgress.progress.value as Number).toFloat()
        for (mirrored in listOf(false, true)) {
            val direction = if (mirrored) -1F else 1F
            // pointAt(1F, mirrored) gives the path's end point on each side.
            val pointAt = path.pointAt(1F, mirrored)
            // Negating and clamping means a progress of -3 formats as 3, while any positive
            // progress formats as 0.
            val text = if (mirrored) BydScreens.formatPower((-value).coerceAtLeast(0F).toDouble()) else label
            // The text is shifted 14 units against the side's direction and 18 units up, so it
            // moves left on the plain side and right on the mirrored side.
            val offset = Offset(
                pointAt.x - (direction * 14F),
                pointAt.y - 18F,
            )
            val style = GaugeUi.tabularNumStyleWithDefaults(if (large) 26 else 24, 400, 0F, color, false, 20)
            // The mirrored label is drawn fully transparent
            val alpha = if (mirrored) 0F else 1F
            DashboardRenderer.drawCenteredText(
                drawScope,
                textMeasurer,
                text,
                offset,
                style,
                alpha,
                32,
            )
        }
    }
}
