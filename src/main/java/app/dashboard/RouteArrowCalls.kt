package app.dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

/** An open polyline through [points] in order (nothing for an empty list). */
fun createPathFromPoints(points: List<Offset>): Path = Path().apply {
    points.forEachIndexed { i, p -> if (i == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y) }
}

/**
 * [text] in [style] centred vertically on [position]; [alignment] is the horizontal anchor of the text box
 * (0 = its left edge at [position], 1 = its right edge).
 */
fun drawCenteredText(scope: DrawScope, measurer: TextMeasurer, text: String, position: Offset, style: TextStyle, alignment: Float) =
    with(DashboardRendererCalls) { scope.drawCenteredText(measurer, text, position, style, alignment) }
