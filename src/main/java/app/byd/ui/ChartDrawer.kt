/*
 * Draws two variants of a trip chart onto a Compose canvas from a list of trace points. Both
 * variants draw three horizontal grid lines. Each interval whose starting point has positive
 * intensity gets a bar along the bottom edge. Both then plot state of charge, power and speed as
 * lines. The detailed variant scales values into fractions before passing them to drawValueLine.
 */
package app.byd.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.trip.TracePoint
import app.torvetro.ui.drawSeries
import app.torvetro.ui.timeToX
import app.torvetro.ui2.currentVehicleProfile
import kotlin.math.max

// Grid, marker bars along the bottom and three scaled value lines above them.
internal fun DrawScope.drawDetailedTripChart(
  gridColor: Color,
  points: List<TracePoint>,
  socColor: Color,
  powerColor: Color,
  speedColor: Color,
  markerColor: Color,
) {
  val width = size.width
  val height = size.height
  val markerHeight = 8.dp.toPx()
  val markerTop = height - markerHeight
  // Leaves a 4 dp gap between the value lines and the marker strip.
  val chartHeight = markerTop - 4.dp.toPx()
  for (i in 1 until 4) {
    val y = i * chartHeight / 4
    drawLine(gridColor, Offset(0f, y), Offset(width, y), strokeWidth = 1.dp.toPx())
  }
  // Intervals need at least two points, so shorter lists draw only the grid.
  if (points.size >= 2) {
    val start = points.first().time
    // Speed has a scale floor of 120: a top speed of 90 still scales against 120, while 150 scales
    // against 150.
    val maxSpeed = max(120.0, points.maxOf { it.speed ?: 0.0 })
    val profile = currentVehicleProfile()
    for ((current, next) in points.zipWithNext()) {
      val intensity = current.intensity
      if (intensity > 0) {
        // Intensity 1 draws a faded bar, 2 or more a solid one.
        val alpha = if (intensity >= 2) 1f else 0.6f
        // Bar width reaches the next point's x plus one pixel, so neighbouring bars touch.
        drawRect(
          markerColor.copy(alpha = alpha),
          topLeft = Offset(xForTime(start, width, current.time), markerTop),
          size = Size(
            xForTime(start, width, next.time) - xForTime(start, width, current.time) + 1,
            markerHeight,
          ),
        )
      }
    }
    // Charge arrives in percent and becomes a fraction, so 80 turns into 0.8.
    drawValueLine(
      chartHeight, width, 2.dp.toPx(), start, socColor.copy(alpha = 0.9f),
      { it.soc?.div(100.0) }, this, points,
    )
    drawValueLine(
      chartHeight, width, 3.dp.toPx(), start, powerColor,
      powerOverCapacity(profile.capacity), this, points,
    )
    drawValueLine(
      chartHeight, width, 3.dp.toPx(), start, speedColor,
      speedOverMax(maxSpeed), this, points,
    )
  }
}

// Grid over the full height, thin marker bars at the bottom and three value lines.
internal fun DrawScope.drawTripChart(
  gridColor: Color,
  points: List<TracePoint>,
  socColor: Color,
  powerColor: Color,
  speedColor: Color,
  markerColor: Color,
) {
  val width = size.width
  val height = size.height
  for (i in 1 until 4) {
    val y = i * height / 4
    drawLine(gridColor, Offset(0f, y), Offset(width, y), strokeWidth = 1.dp.toPx())
  }
  if (points.size >= 2) {
    val start = points.first().time
    for ((current, next) in points.zipWithNext()) {
      if (current.intensity > 0) {
        val x = timeToX(start, width, current.time)
        drawRect(
          markerColor,
          topLeft = Offset(x, height - 6.dp.toPx()),
          size = Size(
            timeToX(start, width, next.time) - timeToX(start, width, current.time) + 1,
            6.dp.toPx(),
          ),
        )
      }
    }
    // Unlike the detailed chart, these values go to drawSeries unscaled.
    drawSeries(height, width, 2.dp.toPx(), start, socColor, { it.soc }, this, points)
    drawSeries(height, width, 2.dp.toPx(), start, powerColor, { it.power?.toDouble() }, this, points)
    drawSeries(height, width, 2.5.dp.toPx(), start, speedColor, { it.speed }, this, points)
  }
}
