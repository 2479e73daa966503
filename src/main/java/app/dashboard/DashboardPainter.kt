package app.dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.PathParser
import app.dial.leftSignalPath
import app.dial.rightSignalPath

/** Dashboard indicator drawing shared by the dial screens. */
object DashboardPainter {
    private val leftArrow: Path by lazy { PathParser().parsePathString(leftSignalPath).toPath() }
    private val rightArrow: Path by lazy { PathParser().parsePathString(rightSignalPath).toPath() }

    /**
     * A turn-signal arrow (the dial's 24-unit outline) [size] px wide at [left], [top]: full [color] with a soft glow
     * behind it while [active], else the colour at [dimAlpha] (as the dial's own signal element draws it).
     */
    fun drawArrowIndicator(scope: DrawScope, right: Boolean, left: Float, top: Float, size: Float, active: Boolean, color: Color, dimAlpha: Float) {
        if (active) {
            val radius = size * 0.9f
            val center = Offset(left + size / 2f, top + size / 2f)
            scope.drawCircle(Brush.radialGradient(listOf(color.copy(alpha = 0.55f), Color.Transparent), center, radius), radius, center)
        }
        val s = size / 24f
        scope.translate(left, top) {
            scale(s, s, Offset.Zero) {
                drawPath(if (right) rightArrow else leftArrow, if (active) color else color.copy(alpha = color.alpha * dimAlpha))
            }
        }
    }
}
