package f0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * DrawScope's draw calls with their compiled default masks, under the shrunk name of DrawScope.
 * Colours, offsets and sizes are raw packed values; a set mask bit means the parameter at that
 * position of the library function keeps its default.
 */
object d_2 {
    private fun set(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    private fun color(value: Long) = Color(value.toULong())

    private fun sizeFrom(scope: DrawScope, topLeft: Offset) =
        Size(scope.size.width - topLeft.x, scope.size.height - topLeft.y)

    private fun intSize(value: Long) = IntSize((value shr 32).toInt(), value.toInt())

    /** drawRoundRect(color, topLeft, size, cornerRadius, style, alpha). */
    @JvmStatic
    fun r(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, alpha: Float, mask: Int) {
        val origin = if (set(mask, 1)) Offset.Zero else Offset(topLeft)
        scope.drawRoundRect(
            color = color(color),
            topLeft = origin,
            size = if (set(mask, 2)) sizeFrom(scope, origin) else Size(size),
            cornerRadius = if (set(mask, 3)) CornerRadius.Zero else CornerRadius(cornerRadius),
            style = if (set(mask, 4)) Fill else style!!,
            alpha = if (set(mask, 5)) 1.0f else alpha,
        )
    }

    /** drawLine(color, start, end, strokeWidth, cap, pathEffect). */
    @JvmStatic
    fun o(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) {
        scope.drawLine(
            color = color(color),
            start = Offset(start),
            end = Offset(end),
            strokeWidth = if (set(mask, 3)) Stroke.HairlineWidth else strokeWidth,
            cap = if (set(mask, 4)) Stroke.DefaultCap else strokeCap(cap),
            pathEffect = if (set(mask, 5)) null else pathEffect,
        )
    }

    /** drawCircle(color, radius, center, style). */
    @JvmStatic
    fun x(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
        scope.drawCircle(
            color = color(color),
            radius = if (set(mask, 1)) scope.size.minDimension / 2.0f else radius,
            center = if (set(mask, 2)) scope.center else Offset(center),
            style = if (set(mask, 4)) Fill else style!!,
        )
    }

    /** drawPath(path, color, alpha, style). */
    @JvmStatic
    fun l(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        scope.drawPath(
            path = path,
            color = color(color),
            alpha = if (set(mask, 2)) 1.0f else alpha,
            style = if (set(mask, 3)) Fill else style!!,
        )
    }

    /** drawPath(path, brush, alpha, style, blendMode). */
    @JvmStatic
    fun g0(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int) {
        scope.drawPath(
            path = path,
            brush = brush,
            alpha = if (set(mask, 2)) 1.0f else alpha,
            style = if (set(mask, 3)) Fill else style!!,
            blendMode = if (set(mask, 5)) DrawScope.DefaultBlendMode else blendMode(blendMode),
        )
    }

    /** drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, alpha, style). */
    @JvmStatic
    fun J(
        scope: DrawScope,
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle?,
        mask: Int,
    ) {
        val origin = if (set(mask, 4)) Offset.Zero else Offset(topLeft)
        scope.drawArc(
            color = color(color),
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = useCenter,
            topLeft = origin,
            size = if (set(mask, 5)) sizeFrom(scope, origin) else Size(size),
            alpha = if (set(mask, 6)) 1.0f else alpha,
            style = if (set(mask, 7)) Fill else style!!,
        )
    }

    /** drawRect(brush, topLeft, size, alpha, style, blendMode). */
    @JvmStatic
    fun B0(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int) {
        val origin = if (set(mask, 1)) Offset.Zero else Offset(topLeft)
        scope.drawRect(
            brush = brush,
            topLeft = origin,
            size = if (set(mask, 2)) sizeFrom(scope, origin) else Size(size),
            alpha = if (set(mask, 3)) 1.0f else alpha,
            style = if (set(mask, 4)) Fill else style!!,
            blendMode = if (set(mask, 6)) DrawScope.DefaultBlendMode else blendMode(blendMode),
        )
    }

    /** drawRect(color, topLeft, size, style). */
    @JvmStatic
    fun n0(scope: DrawScope, color: Long, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) {
        val origin = if (set(mask, 1)) Offset.Zero else Offset(topLeft)
        scope.drawRect(
            color = color(color),
            topLeft = origin,
            size = if (set(mask, 2)) sizeFrom(scope, origin) else Size(size),
            style = if (set(mask, 4)) Fill else style!!,
        )
    }

    /** drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, blendMode, filterQuality). */
    @JvmStatic
    fun P(
        scope: DrawScope,
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int,
        mask: Int,
    ) {
        val source = if (set(mask, 2)) IntSize(image.width, image.height) else intSize(srcSize)
        scope.drawImage(
            image = image,
            srcOffset = if (set(mask, 1)) IntOffset.Zero else IntOffset(srcOffset),
            srcSize = source,
            dstOffset = if (set(mask, 3)) IntOffset.Zero else IntOffset(dstOffset),
            dstSize = if (set(mask, 4)) source else intSize(dstSize),
            alpha = if (set(mask, 5)) 1.0f else alpha,
            colorFilter = if (set(mask, 7)) null else colorFilter,
            blendMode = if (set(mask, 8)) DrawScope.DefaultBlendMode else blendMode(blendMode),
            filterQuality = if (set(mask, 9)) DrawScope.DefaultFilterQuality else filterQuality(filterQuality),
        )
    }

    private fun strokeCap(value: Int) = when (value) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }

    private fun filterQuality(value: Int) = when (value) {
        0 -> FilterQuality.None
        2 -> FilterQuality.Medium
        3 -> FilterQuality.High
        else -> FilterQuality.Low
    }

    private fun blendMode(value: Int) = BLEND_MODES[value]

    // In the order of their values.
    private val BLEND_MODES = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
        BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
        BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
        BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color,
        BlendMode.Luminosity,
    )
}
