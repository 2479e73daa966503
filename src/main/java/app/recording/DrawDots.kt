package app.recording

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the packed points 0..[lastIndex] as round dots of [diameter] in [color] (a packed Color):
 * the route line of the trip card, where the dots of a wide pass overlap into a band and the last
 * pass stops at the car's point.
 */
fun List<Long>.drawDots(scope: DrawScope, lastIndex: Int, color: Long, diameter: Float) {
    val points = subList(0, minOf(lastIndex + 1, size)).map { Offset(it) }
    scope.drawPoints(points, PointMode.Points, Color(color.toULong()), diameter, StrokeCap.Round)
}
