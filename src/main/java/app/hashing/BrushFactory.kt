package app.hashing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush.Companion gradients under the name its callers use. */
object BrushFactory {
    /** verticalGradient(colorStops, startY, endY). */
    @JvmStatic
    fun gradient(colorStops: Array<Pair<Float, Color>>, startY: Float, endY: Float): Brush =
        Brush.verticalGradient(*colorStops, startY = startY, endY = endY)

    /** verticalGradient(colorStops, startY, endY). */
    @JvmStatic
    fun gradientOfStops(colorStops: Array<Pair<Float, Color>>, startY: Float, endY: Float): Brush =
        Brush.verticalGradient(*colorStops, startY = startY, endY = endY)

    /** verticalGradient(colors, startY, endY). */
    @JvmStatic
    fun gradientOf(colors: List<Color>, startY: Float, endY: Float): Brush =
        Brush.verticalGradient(colors, startY = startY, endY = endY)

    /** radialGradient(colorStops, center, radius); the center is a raw packed offset. */
    @JvmStatic
    fun radialGradient(colorStops: Array<Pair<Float, Color>>, center: Long, radius: Float): Brush =
        Brush.radialGradient(*colorStops, center = Offset(center), radius = radius)

    /** verticalGradient(colorStops, startY, endY). */
    @JvmStatic
    fun linearGradient(colorStops: Array<Pair<Float, Color>>, startY: Float, endY: Float): Brush =
        Brush.verticalGradient(*colorStops, startY = startY, endY = endY)
}
