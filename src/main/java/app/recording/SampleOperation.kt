/*
 * Provides a single function object whose behaviour is chosen by `kind`, with `start` and `end`
 * reused as parameters for each branch. Kinds 0 and 1 take an Evidence2: 0 tests whether it
 * overlaps the window, and 1 clips it to the window as two ChangeRecords. Kind 2 tests a map
 * entry's Long value against the two numbers. Any other kind draws a vehicle shape into a
 * DrawScope, reading `start` and `end` as packed colours, and returns Unit. The argument is cast
 * unchecked, so a wrong type throws ClassCastException.
 */
package app.recording

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.drawing.scaledPoint

class SampleOperation(
    val start: Long,
    val end: Long,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any `kind` other than 0, 1 or 2 falls into the drawing branch, so the two Long fields
        // must then hold colour values, not times.
        when (kind) {
            0 -> {
                val evidence = p1 as Evidence2
                // The evidence must have a positive start and a non-empty span, and it must
                // overlap the window with strict bounds. With a window of 100..200, evidence
                // 150..250 gives true, while 200..300 gives false because its start is not below
                // `end`.
                return evidence.startMs > 0L && evidence.endMs > evidence.startMs &&
                    evidence.endMs > start && evidence.startMs < end
            }
            1 -> {
                val evidence = p1 as Evidence2
                // Clips the evidence to the window, with the true-flagged record at the later
                // start and the false-flagged record at the earlier end. With a window of 100..200
                // and evidence 50..150, the records fall at 100 (true) and 150 (false).
                return sequenceOf(
                    ChangeRecord(Math.max(start, evidence.startMs), true, evidence),
                    ChangeRecord(Math.min(end, evidence.endMs), false, evidence)
                )
            }
            2 -> {
                val entry = p1 as Map.Entry<*, Long>
                // True when `start` minus the entry's value reaches at least `end`. For example,
                // start 10000, value 6000 and end 3000 give 4000 >= 3000, so true.
                return start - entry.value >= end
            }
            else -> {
                // Burada start ve end paketlenmis renk degerleridir; 100x40 birimlik bir arac cizilir.
                val drawScope = p1 as DrawScope
                // Fits the 100x40 design box inside the canvas while keeping its proportions. On a
                // 300x80 canvas, 300/100 = 3 and 80/40 = 2, so scale = 2.
                val scale = Math.min(drawScope.size.width / 100f, drawScope.size.height / 40f)
                // Centres the scaled box. Continuing the example, offsetX = (300 - 200) / 2 = 50
                // and offsetY = (80 - 80) / 2 = 0.
                val offsetX = (drawScope.size.width - 100f * scale) / 2f
                val offsetY = (drawScope.size.height - 40f * scale) / 2f
                // The outline runs through design-space coordinates passed to scaledPoint together
                // with offset and scale; each point is computed twice, once for x and once for y.
                val bodyPath = Path()
                bodyPath.moveTo(
                    scaledPoint(offsetX, scale, offsetY, 4f, 30f).x,
                    scaledPoint(offsetX, scale, offsetY, 4f, 30f).y
                )
                bodyPath.lineTo(
                    scaledPoint(offsetX, scale, offsetY, 4f, 23f).x,
                    scaledPoint(offsetX, scale, offsetY, 4f, 23f).y
                )
                bodyPath.cubicTo(
                    scaledPoint(offsetX, scale, offsetY, 5f, 20f).x,
                    scaledPoint(offsetX, scale, offsetY, 5f, 20f).y,
                    scaledPoint(offsetX, scale, offsetY, 10f, 18.5f).x,
                    scaledPoint(offsetX, scale, offsetY, 10f, 18.5f).y,
                    scaledPoint(offsetX, scale, offsetY, 20f, 17.5f).x,
                    scaledPoint(offsetX, scale, offsetY, 20f, 17.5f).y
                )
                bodyPath.cubicTo(
                    scaledPoint(offsetX, scale, offsetY, 27f, 11f).x,
                    scaledPoint(offsetX, scale, offsetY, 27f, 11f).y,
                    scaledPoint(offsetX, scale, offsetY, 34f, 7.5f).x,
                    scaledPoint(offsetX, scale, offsetY, 34f, 7.5f).y,
                    scaledPoint(offsetX, scale, offsetY, 46f, 7f).x,
                    scaledPoint(offsetX, scale, offsetY, 46f, 7f).y
                )
                bodyPath.lineTo(
                    scaledPoint(offsetX, scale, offsetY, 66f, 7f).x,
                    scaledPoint(offsetX, scale, offsetY, 66f, 7f).y
                )
                bodyPath.cubicTo(
                    scaledPoint(offsetX, scale, offsetY, 74f, 7.5f).x,
                    scaledPoint(offsetX, scale, offsetY, 74f, 7.5f).y,
                    scaledPoint(offsetX, scale, offsetY, 80f, 12f).x,
                    scaledPoint(offsetX, scale, offsetY, 80f, 12f).y,
                    scaledPoint(offsetX, scale, offsetY, 85f, 17f).x,
                    scaledPoint(offsetX, scale, offsetY, 85f, 17f).y
                )
                bodyPath.cubicTo(
                    scaledPoint(offsetX, scale, offsetY, 92f, 18f).x,
                    scaledPoint(offsetX, scale, offsetY, 92f, 18f).y,
                    scaledPoint(offsetX, scale, offsetY, 96f, 20f).x,
                    scaledPoint(offsetX, scale, offsetY, 96f, 20f).y,
                    scaledPoint(offsetX, scale, offsetY, 96f, 24f).x,
                    scaledPoint(offsetX, scale, offsetY, 96f, 24f).y
                )
                bodyPath.lineTo(
                    scaledPoint(offsetX, scale, offsetY, 96f, 30f).x,
                    scaledPoint(offsetX, scale, offsetY, 96f, 30f).y
                )
                // Closing the path joins (96, 30) back to (4, 30), so the bottom edge is a
                // straight line.
                bodyPath.close()
                val fillColor = Color(start.toULong())
                // The fill is drawn first, so the stroke of the same path lands on top of it with
                // rounded caps and joins, and a width that scales with the canvas.
                drawScope.drawPath(bodyPath, fillColor)
                val lineColor = Color(end.toULong())
                drawScope.drawPath(
                    bodyPath,
                    lineColor,
                    style = Stroke(width = scale * 1.2f, cap = StrokeCap.Round, join = StrokeJoin.Round)
                )
                // The inner window shape is drawn after the body in `end`'s colour at 35% alpha,
                // so the fill stays visible through it.
                val windowPath = Path()
                windowPath.moveTo(
                    scaledPoint(offsetX, scale, offsetY, 25f, 17f).x,
                    scaledPoint(offsetX, scale, offsetY, 25f, 17f).y
                )
                windowPath.cubicTo(
                    scaledPoint(offsetX, scale, offsetY, 30f, 12f).x,
                    scaledPoint(offsetX, scale, offsetY, 30f, 12f).y,
                    scaledPoint(offsetX, scale, offsetY, 36f, 9.5f).x,
                    scaledPoint(offsetX, scale, offsetY, 36f, 9.5f).y,
                    scaledPoint(offsetX, scale, offsetY, 46f, 9.3f).x,
                    scaledPoint(offsetX, scale, offsetY, 46f, 9.3f).y
                )
                windowPath.lineTo(
                    scaledPoint(offsetX, scale, offsetY, 65f, 9.3f).x,
                    scaledPoint(offsetX, scale, offsetY, 65f, 9.3f).y
                )
                windowPath.cubicTo(
                    scaledPoint(offsetX, scale, offsetY, 71f, 9.8f).x,
                    scaledPoint(offsetX, scale, offsetY, 71f, 9.8f).y,
                    scaledPoint(offsetX, scale, offsetY, 76f, 13f).x,
                    scaledPoint(offsetX, scale, offsetY, 76f, 13f).y,
                    scaledPoint(offsetX, scale, offsetY, 80f, 17f).x,
                    scaledPoint(offsetX, scale, offsetY, 80f, 17f).y
                )
                windowPath.close()
                drawScope.drawPath(windowPath, lineColor.copy(alpha = 0.35f))
                // A vertical bar at design x 52, drawn in the fill colour, splits the window area.
                drawScope.drawLine(
                    fillColor,
                    scaledPoint(offsetX, scale, offsetY, 52f, 9f),
                    scaledPoint(offsetX, scale, offsetY, 52f, 17.5f),
                    strokeWidth = scale * 1.6f
                )
                // For each x, the larger outer circle is drawn before the smaller inner one;
                // reversing this order would hide the inner circle.
                listOf(24f, 77f).forEach { f ->
                    drawScope.drawCircle(
                        lineColor,
                        scale * 6.2f,
                        scaledPoint(offsetX, scale, offsetY, f, 30f)
                    )
                    drawScope.drawCircle(
                        fillColor,
                        scale * 3.4f,
                        scaledPoint(offsetX, scale, offsetY, f, 30f)
                    )
                }
                // A half-alpha line across nearly the full design width at y 36.5 is drawn last,
                // below the circles.
                drawScope.drawLine(
                    lineColor.copy(alpha = 0.5f),
                    scaledPoint(offsetX, scale, offsetY, 2f, 36.5f),
                    scaledPoint(offsetX, scale, offsetY, 98f, 36.5f),
                    strokeWidth = scale * 0.8f,
                    cap = StrokeCap.Round
                )
                // The drawing branch yields Unit, while the other branches yield Boolean or a
                // Sequence.
                return Unit
            }
        }
    }
}
