/*
 * Draws values as a chart on a DrawScope in one of two layouts chosen by scope. Scope 0 builds one
 * path from the points and fills it twice, closed onto the zero line and clipped on either side of
 * zero. It then adds the zero axis, a dashed threshold and the line on top. Other scopes draw an
 * optional zero axis, the dashed threshold and a rounded line.
 */
package app.torvetro.ui

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Canvas çizimi. Tür 0: en az ±30 aralıklı grafik; sıfır çizgisinin üstü ve altı ayrı doldurulur.
 * Diğer türler: alt sınırı en fazla 0 olan çizgi grafik. Eşik verilmişse kesikli çizgiyle gösterilir.
 */
class ChartDrawer(
    private val values: List<Double>,
    private val palette: CamColorScheme,
    private val threshold: Double?,
    private val scope: Int,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope
        when (scope) {
            0 -> {
                // The range always covers at least -30..30 and widens to the data: values [10, 50,
                // -5] give maxV 50 and minV -30, and an empty list falls back to ±30.
                val maxV = kotlin.math.max(30.0, values.maxOrNull() ?: 0.0)
                val minV = kotlin.math.min(-30.0, values.minOrNull() ?: 0.0)
                val linePath = Path()
                values.forEachIndexed { i, v ->
                    if (i == 0) linePath.moveTo(ActionHelper.xForIndex(values, canvas, i), ActionHelper.yForValue(maxV, minV, v, canvas))
                    else linePath.lineTo(ActionHelper.xForIndex(values, canvas, i), ActionHelper.yForValue(maxV, minV, v, canvas))
                }
                // The area copies the line and closes it along the zero line from the right edge
                // back to x 0, so the fill spans the space between the curve and zero.
                val areaPath = Path()
                areaPath.addPath(linePath)
                areaPath.lineTo(canvas.size.width, ActionHelper.yForValue(maxV, minV, 0.0, canvas))
                areaPath.lineTo(0f, ActionHelper.yForValue(maxV, minV, 0.0, canvas))
                areaPath.close()
                // Sıfır çizgisinin üstü ve altı ayrı renklerle doldurulur
                ActionHelper.clipVertical(canvas, bottom = ActionHelper.yForValue(maxV, minV, 0.0, canvas), block = OutlineDrawer(areaPath, palette, 0))
                // The same area is drawn a second time, clipped with the zero line as its top
                // instead of its bottom, and with 1 instead of 0 as the last argument.
                ActionHelper.clipVertical(canvas, top = ActionHelper.yForValue(maxV, minV, 0.0, canvas), block = OutlineDrawer(areaPath, palette, 1))
                canvas.drawLine(palette.axisColor, Offset(0f, ActionHelper.yForValue(maxV, minV, 0.0, canvas)), Offset(canvas.size.width, ActionHelper.yForValue(maxV, minV, 0.0, canvas)), strokeWidth = 2f)
                threshold?.let { limit ->
                    canvas.drawLine(palette.limitColor, start = Offset(0f, ActionHelper.yForValue(maxV, minV, limit, canvas)), end = Offset(canvas.size.width, ActionHelper.yForValue(maxV, minV, limit, canvas)), strokeWidth = 2f, pathEffect = DashPathEffect(floatArrayOf(12f, 12f), 0f).asComposePathEffect())
                }
                // The line is drawn last so the fills, axis and threshold stay beneath it.
                canvas.drawPath(linePath, palette.lineColor, style = Stroke(width = 3f))
            }
            else -> {
                // Fewer than two values draw only a flat mid-height axis, and this guard also
                // keeps values.max() off an empty list and stepX from dividing by zero.
                if (values.size < 2) {
                    canvas.drawLine(palette.axisColor, start = Offset(0f, canvas.size.height / 2f), end = Offset(canvas.size.width, canvas.size.height / 2f), strokeWidth = 2f)
                } else {
                    // The top is the largest of the data maximum, 1.3 times the threshold and 10:
                    // values [2, 8, 5] with threshold 20 give max(8, 26, 10) = 26, and without a
                    // threshold the top is 10.
                    val maxV = kotlin.math.max(values.max(), kotlin.math.max((threshold ?: 0.0) * 1.3, 10.0))
                    // The bottom never rises above 0, so the zero axis appears only when some
                    // value is negative.
                    val minV = kotlin.math.min(values.min(), 0.0)
                    if (minV < 0) canvas.drawLine(palette.axisColor, Offset(0f, ChartMath.valueToY(minV, maxV, 0.0, canvas)), Offset(canvas.size.width, ChartMath.valueToY(minV, maxV, 0.0, canvas)), strokeWidth = 1.5f)
                    threshold?.let { t ->
                        canvas.drawLine(palette.limitColor, start = Offset(0f, ChartMath.valueToY(minV, maxV, t, canvas)), end = Offset(canvas.size.width, ChartMath.valueToY(minV, maxV, t, canvas)), strokeWidth = 2f, pathEffect = DashPathEffect(floatArrayOf(10f, 8f), 0f).asComposePathEffect())
                    }
                    val lp = Path()
                    // Points are spread evenly from x 0 to the full width: three values land at 0,
                    // width/2 and width.
                    val stepX = canvas.size.width / (values.size - 1)
                    values.forEachIndexed { i, v ->
                        if (i == 0) lp.moveTo(0f, ChartMath.valueToY(minV, maxV, v, canvas))
                        else lp.lineTo(i * stepX, ChartMath.valueToY(minV, maxV, v, canvas))
                    }
                    canvas.drawPath(lp, palette.lineColor, style = Stroke(width = 3f, cap = StrokeCap.Round, join = StrokeJoin.Round))
                }
            }
        }
    }
}
