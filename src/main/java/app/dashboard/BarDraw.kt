package app.dashboard

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.geometry.Box
import kotlin.math.roundToInt

/** The battery card's segment bars. */
object BarDraw {
    /**
     * A bar of [segments] equal segments across [left]..[left] + [width], as tall as [box] less 8 px top and
     * bottom, with 4 px gaps: the first segments lit in [color] (raw) for the share [level] of 100, the rest
     * in the palette's unlit segment colour. Example: 20 segments at level 55 light 11.
     */
    @JvmStatic
    fun drawLevelBar(scope: DrawScope, palette: DividerLayout, box: Box, left: Float, width: Float, segments: Int, level: Float, color: Long) {
        val gap = 4f
        val top = box.top + 8f
        val height = box.height() - 16f
        val segment = (width - gap * (segments - 1)) / segments
        val lit = (level.coerceIn(0f, 100f) / 100f * segments).roundToInt()
        val on = Color(color.toULong())
        for (i in 0 until segments) {
            scope.drawRoundRect(
                color = if (i < lit) on else palette.lycyTrack,
                topLeft = Offset(left + i * (segment + gap), top),
                size = Size(segment, height),
                cornerRadius = CornerRadius(3f, 3f),
            )
        }
    }
}
