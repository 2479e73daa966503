package app.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Layout and swatch of the detection-zone editor (RouteComposables.RouteMapContent, RouteBadge).
// Sizes use the editor's 1.5 factor.

/**
 * The editor's two panes side by side: the camera preview with the zones takes the wider part,
 * the controls the rest, scrolling when they do not fit the height.
 */
@Composable
fun RouteEditorLayout(previewPane: @Composable () -> Unit, controlPane: @Composable () -> Unit) {
    Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy((20 / 1.5f).dp)) {
        Box(Modifier.weight(1.6f).fillMaxHeight()) { previewPane() }
        Column(
            Modifier.weight(1f).fillMaxHeight().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy((18 / 1.5f).dp),
        ) { controlPane() }
    }
}

/**
 * The small sample zone of a badge, drawn as the editor draws a finished zone (translucent fill,
 * solid outline) in the badge's colour; a compact one is the low, wide strip near the bottom.
 */
fun DrawScope.drawRouteSwatch(color: Color, compact: Boolean) {
    val w = size.width
    val h = size.height
    val top = if (compact) h * 0.55f else h * 0.15f
    // A trapezoid narrowing away from the camera, as a zone on the road looks in the picture.
    val points = listOf(Offset(w * 0.3f, top), Offset(w * 0.7f, top), Offset(w * 0.95f, h * 0.9f), Offset(w * 0.05f, h * 0.9f))
    val path = Path().apply {
        moveTo(points[0].x, points[0].y)
        points.drop(1).forEach { lineTo(it.x, it.y) }
        close()
    }
    drawPath(path, color.copy(alpha = 0.25f))
    drawPath(path, color, style = Stroke(width = 2.dp.toPx()))
}
