package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/*
 * The drawing calls of this package's chart and outline drawers as they pass colours: packed
 * (the palettes' Long fields), each handed to the DrawScope call with Color(packed).
 */

/** Color(packed).copy(alpha). */
internal fun Long.copy(alpha: Float): Color = Color(toULong()).copy(alpha = alpha)

/** DrawScope.drawPath(path, Color(packed), style). */
internal fun DrawScope.drawPath(path: Path, color: Long, style: DrawStyle = Fill) =
    drawPath(path, Color(color.toULong()), style = style)

/** DrawScope.drawLine(Color(packed), start, end, strokeWidth, pathEffect). */
internal fun DrawScope.drawLine(color: Long, start: Offset, end: Offset, strokeWidth: Float = Stroke.HairlineWidth, pathEffect: PathEffect? = null) =
    drawLine(Color(color.toULong()), start, end, strokeWidth, pathEffect = pathEffect)

/** DrawScope.drawCircle(Color(packed), radius, center). */
internal fun DrawScope.drawCircle(color: Long, radius: Float, center: Offset) =
    drawCircle(Color(color.toULong()), radius, center)

/** Chart geometry shared by the line and area charts: a value's y in the draw area. */
object ChartMath {
    /** y of [value] on a 0..[max] scale, 0 at the bottom edge and [max] at the top. */
    @JvmStatic
    fun valueToY(scope: DrawScope, max: Double, value: Double): Float =
        (scope.size.height * (1.0 - value / max)).toFloat()

    /** y of [value] on a [min]..[max] scale, [min] at the bottom edge and [max] at the top. */
    @JvmStatic
    fun valueToY(min: Double, max: Double, value: Double, scope: DrawScope): Float =
        (scope.size.height * (1.0 - (value - min) / (max - min))).toFloat()

    /** A thin progress bar at [progress] (0..1) across [modifier] (ScaleForwarder). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun progressBar(progress: Float, modifier: androidx.compose.ui.Modifier) {
        androidx.compose.material3.LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = modifier)
    }
}

/** A colour the drawers pick between a packed palette field and a Color (if/else of the two kinds). */
internal fun colorOf(color: Any): Color = when (color) {
    is Color -> color
    is Long -> Color(color.toULong())
    else -> throw IllegalArgumentException("not a colour: $color")
}

/** DrawScope.drawRect with a colour given either packed or as Color. */
internal fun DrawScope.drawRect(color: Any, topLeft: Offset, size: androidx.compose.ui.geometry.Size) =
    drawRect(colorOf(color), topLeft, size)

/** DrawScope.drawCircle with a colour given either packed or as Color. */
internal fun DrawScope.drawCircle(color: Any, radius: Float, center: Offset) =
    drawCircle(colorOf(color), radius, center)
