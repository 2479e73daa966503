/*
 * Draws a line chart of doubles into a DrawScope. It draws a gradient-filled area under the
 * series, an optional dashed threshold line, the stroked series and a dot on its highest point.
 * Every element shares one vertical scale and one horizontal step, so the shapes line up. With
 * fewer than two values only a flat line is drawn.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class LineChartDrawer(
    private val values: ArrayList<Double>,
    private val palette: CamColorScheme,
    private val threshold: Double?,
    private val ceiling: Double
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        // Two points are required because the step divides by size minus one. For the scale top,
        // max 50, threshold 40 and ceiling 100 give max(55, max(48, 25)) = 55.
        if (values.size >= 2) {
            // Vertical scale leaves headroom above the data, the threshold and a quarter of the ceiling
            val maxVal = maxOf(
                values.max() * 1.1,
                maxOf((threshold ?: 0.0) * 1.2, ceiling / 4.0)
            )
            // Points span edge to edge: width 300 with 4 values gives a step of 100, so x is 0,
            // 100, 200, 300.
            val itemWidth = drawScope.size.width / (values.size - 1)
            val areaPath = Path()
            // The fill outline starts bottom-left, follows each point, drops to bottom-right and
            // closes, enclosing the area under the curve.
            areaPath.moveTo(0f, drawScope.size.height)
            values.forEachIndexed { index, v ->
                val x = index * itemWidth
                val y = ChartMath.valueToY(drawScope, maxVal.toDouble(), v)
                areaPath.lineTo(x, y)
            }
            areaPath.lineTo(drawScope.size.width, drawScope.size.height)
            areaPath.close()
            // The fill is painted first, so the threshold and the stroke draw over it.
            drawScope.drawPath(
                areaPath,
                brush = Brush.verticalGradient(
                    listOf(
                        palette.accent.copy(alpha = 0.28f),
                        palette.accent.copy(alpha = 0f)
                    )
                )
            )
            // The scale top is at least 1.2 times the threshold, leaving room above this dashed
            // line.
            if (threshold != null) {
                val yThr = ChartMath.valueToY(drawScope, maxVal.toDouble(), threshold)
                drawScope.drawLine(
                    color = palette.foreground3,
                    start = Offset(0f, yThr),
                    end = Offset(drawScope.size.width, yThr),
                    strokeWidth = 2.0f,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(
                            10.0f,
                            8.0f
                        ), 0.0f
                    )
                )
            }
            val dataPath = Path()
            values.forEachIndexed { i, v ->
                val x = i * itemWidth
                val y = ChartMath.valueToY(drawScope, maxVal.toDouble(), v)
                // moveTo on the first point keeps the stroke from starting with a segment from the
                // path origin.
                if (i == 0) dataPath.moveTo(0f, y) else dataPath.lineTo(x, y)
            }
            drawScope.drawPath(
                dataPath,
                palette.accent,
                style = Stroke(width = 3f, cap = StrokeCap.Round, join = StrokeJoin.Round)
            )
            // On ties maxBy keeps the first index, so a repeated maximum gets one dot.
            val maxIdx = values.indices.maxBy { values[it] }
            drawScope.drawCircle(
                palette.foreground,
                radius = 5f,
                center = Offset(
                    maxIdx * itemWidth,
                    ChartMath.valueToY(
                        drawScope,
                        maxVal.toDouble(),
                        values[maxIdx]
                    )
                )
            )
        } else {
            // For zero or one value, a mid-height line stands in for the chart.
            drawScope.drawLine(
                color = palette.hat,
                start = Offset(0f, drawScope.size.height / 2),
                end = Offset(
                    drawScope.size.width,
                    drawScope.size.height / 2
                ),
                strokeWidth = 2.0f
            )
        }
    }
}
