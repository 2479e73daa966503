package i0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultPathName
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.DefaultStrokeLineMiter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

/**
 * ImageVector.Builder's constructor, addGroup and addPath with their compiled default masks, under
 * the shrunk name of the builder. Sizes are raw dp values, colours raw packed values, enums their
 * raw values; a set mask bit keeps the default of the library parameter at that position.
 */
object e_2 {
    private fun set(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    /** Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror). */
    @JvmStatic
    operator fun invoke(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long,
        tintBlendMode: Int,
        autoMirror: Boolean,
        mask: Int,
    ): ImageVector.Builder = ImageVector.Builder(
        name = if (set(mask, 0)) DefaultGroupName else name,
        defaultWidth = Dp(defaultWidth),
        defaultHeight = Dp(defaultHeight),
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (set(mask, 5)) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = if (set(mask, 6)) BlendMode.SrcIn else BLEND_MODES[tintBlendMode],
        autoMirror = if (set(mask, 7)) false else autoMirror,
    )

    /** addGroup(name, translationX, translationY, clipPathData). */
    @JvmStatic
    fun a(
        builder: ImageVector.Builder,
        name: String?,
        translationX: Float,
        translationY: Float,
        clipPathData: List<PathNode>?,
        mask: Int,
    ): ImageVector.Builder = builder.addGroup(
        name = if (set(mask, 0)) DefaultGroupName else name!!,
        translationX = if (set(mask, 6)) 0.0f else translationX,
        translationY = if (set(mask, 7)) 0.0f else translationY,
        clipPathData = if (set(mask, 8)) emptyList() else clipPathData!!,
    )

    /** addPath(pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter). */
    @JvmStatic
    fun b(
        builder: ImageVector.Builder,
        pathData: List<PathNode>,
        pathFillType: Int,
        name: String?,
        fill: Brush?,
        fillAlpha: Float,
        stroke: Brush?,
        strokeAlpha: Float,
        strokeLineWidth: Float,
        strokeLineCap: Int,
        strokeLineJoin: Int,
        strokeLineMiter: Float,
        mask: Int,
    ): ImageVector.Builder = builder.addPath(
        pathData = pathData,
        pathFillType = if (set(mask, 1)) DefaultFillType else if (pathFillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
        name = if (set(mask, 2)) DefaultPathName else name!!,
        fill = if (set(mask, 3)) null else fill,
        fillAlpha = if (set(mask, 4)) 1.0f else fillAlpha,
        stroke = if (set(mask, 5)) null else stroke,
        strokeAlpha = if (set(mask, 6)) 1.0f else strokeAlpha,
        strokeLineWidth = if (set(mask, 7)) 0.0f else strokeLineWidth,
        strokeLineCap = if (set(mask, 8)) DefaultStrokeLineCap else when (strokeLineCap) {
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        },
        strokeLineJoin = if (set(mask, 9)) DefaultStrokeLineJoin else when (strokeLineJoin) {
            1 -> StrokeJoin.Round
            2 -> StrokeJoin.Bevel
            else -> StrokeJoin.Miter
        },
        strokeLineMiter = if (set(mask, 10)) DefaultStrokeLineMiter else strokeLineMiter,
    )

    private const val DefaultGroupName = ""

    // In the order of their raw values.
    private val BLEND_MODES = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
        BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
        BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
        BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color,
        BlendMode.Luminosity,
    )
}
