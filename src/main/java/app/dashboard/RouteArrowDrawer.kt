/*
 * Draws the two side scales of a dashboard face as a single draw callback, because the class
 * itself is a (DrawScope) -> Unit. ArrowGeometry supplies every point. Tick positions come from
 * the imported fraction functions, used under the aliases speedToProgress and progressFromRpm, and
 * labels are measured with the given TextMeasurer. All layers are painted in one invoke call, the
 * left side first and then the right.
 */
package app.dashboard

import app.dashboard.rightScaleFraction as speedToProgress
import app.dashboard.leftScaleFraction as progressFromRpm
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

/**
 * Göstergenin iki yanına ölçek çizgilerini, çentikleri ve değer etiketlerini
 * çizer; levha gösterilmiyorsa araç hizasına geçişli yatay bir çizgi ekler.
 */
internal class RouteArrowDrawer(
    private val sizes: ColorPalette,
    private val arrow: ArrowGeometry,
    private val color: Color,
    private val textStyle: TextMeasurer,
    private val labelStyle: TextStyle,
    private val showPlate: Boolean,
    private val resources: DashboardLayout,
) : (DrawScope) -> Unit {

    /**
     * Each side is painted in a fixed order: a faint inner baseline, an accent curve, a thick
     * outline, and then ticks with labels. Later layers cover earlier ones.
     */
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The false pass draws the left scale from evenTickValues. The true pass draws the
            // right scale from scaleTickValues and mirrors every horizontal offset.
            for (isSpeed in listOf(false, true)) {
                val values = if (isSpeed) scaleTickValues else evenTickValues
                // The three samples at t = 0, 0.5 and 1 are pushed 0.82 of the arrow radius toward
                // the gauge centre: rightward on the left side, leftward on the right side.
                val baselinePoints = listOf(0f, 0.5f, 1f).map { t ->
                    val point = arrow.interpolatedPoint(t, isSpeed)
                    val sideOffset = arrow.radius * 0.82f
                    val xOffset = if (isSpeed) -sideOffset else +sideOffset
                    Offset(point.x + xOffset, point.y)
                }
                val baseline = createPathFromPoints(baselinePoints)
                drawPath(
                    path = baseline,
                    color = sizes.secondary.copy(alpha = 0.55f),
                    style = Stroke(width = 1.5f),
                )

                // This is the same three-sample curve pushed a full radius inward, so it lies
                // outside the 0.82 baseline.
                val pathPoints = listOf(0f, 0.5f, 1f).map { t ->
                    val point = arrow.interpolatedPoint(t, isSpeed)
                    val xOffset = if (isSpeed) -arrow.radius else +arrow.radius
                    Offset(point.x + xOffset, point.y)
                }
                val path = createPathFromPoints(pathPoints)
                drawPath(
                    path = path,
                    color = sizes.accent.copy(alpha = 0.7f),
                    style = Stroke(width = 2.0f),
                )

                // Sign flips every horizontal offset below. On the left side, ticks and labels
                // extend toward negative x; on the right side, toward positive x.
                val sign = if (isSpeed) -1f else 1f

                // Five points make an open outline. It starts at the t=1 point moved by
                // arrow.length at the end-point height, runs through the samples at t=1, 0.5 and
                // 0, and ends at the t=0 point moved by arrow.offset at the centre height. The
                // miter join keeps the corners sharp.
                val arrowHead = createPathFromPoints(
                    listOf(
                        Offset(
                            arrow.interpolatedPoint(1f, isSpeed).x - sign * arrow.length,
                            arrow.endPoint.y,
                        ),
                        arrow.interpolatedPoint(1f, isSpeed),
                        arrow.interpolatedPoint(0.5f, isSpeed),
                        arrow.interpolatedPoint(0f, isSpeed),
                        Offset(
                            arrow.interpolatedPoint(0f, isSpeed).x + sign * arrow.offset,
                            arrow.centerPoint.y,
                        ),
                    ),
                )
                drawPath(
                    path = arrowHead,
                    color = color,
                    style = Stroke(width = 4.0f, join = StrokeJoin.Miter),
                )

                // An empty value list draws no ticks and never calls values.last(), so it throws
                // nothing.
                for (v in values) {
                    // Values are truncated to Int before mapping, so the tick position, the label
                    // text and the last-value test all use the same whole number.
                    val valInt = v.toInt()
                    val point = arrow.interpolatedPoint(
                        if (isSpeed) speedToProgress(valInt.toFloat()) else progressFromRpm(valInt.toFloat()),
                        isSpeed,
                    )
                    drawLine(
                        color = color,
                        start = point,
                        end = Offset(point.x - sign * 12f, point.y),
                        strokeWidth = 3f,
                    )
                    // Only the right side is tinted. For example, 320 turns red, 280 fails both
                    // earlier branches and turns orange, and 240 keeps the base colour. Every
                    // left-side value keeps the base colour.
                    val labelColor = when {
                        isSpeed && valInt >= 300 -> Color(0xFFFF3B30)
                        !isSpeed || valInt < 250 -> color
                        else -> Color(0xFFFF9F0A)
                    }
                    // Labels sit 24 px beyond the 12 px tick. Any value equal to the last one is
                    // instead placed at the needle pivot of its side.
                    val position = if (valInt != values.last().toInt()) {
                        Offset(point.x - sign * 24f, point.y)
                    } else {
                        arrow.getNeedlePivot(isSpeed)
                    }
                    // The alignment of 0 for the right side and 1 for the left is passed on so
                    // each label aligns toward its own scale.
                    drawCenteredText(
                        scope = this,
                        measurer = textStyle,
                        text = valInt.toString(),
                        position = position,
                        style = labelStyle.copy(color = labelColor),
                        alignment = if (isSpeed) 0f else 1f,
                    )
                }
            }

            // When no plate is shown, a line is drawn at the y of region "arac". It runs from x
            // 640 to 1280 and fades from transparent at both ends to half-alpha colour in the
            // middle.
            if (!showPlate) {
                drawLine(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color.Transparent, color.copy(alpha = 0.5f), Color.Transparent),
                        startX = 640.0f,
                        endX = 1280.0f,
                    ),
                    start = Offset(640.0f, resources.region("arac").y),
                    end = Offset(1280.0f, resources.region("arac").y),
                    strokeWidth = 1.5f,
                )
            }
        }
    }
}
