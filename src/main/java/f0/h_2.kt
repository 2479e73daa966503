package f0

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Stroke's constructor with its compiled default mask, under its shrunk name: a set bit keeps the
 * default of width, miter, cap, join or pathEffect.
 */
object h_2 {
    @JvmStatic
    operator fun invoke(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke =
        Stroke(
            width = if (mask and 1 != 0) 0.0f else width,
            miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
            cap = if (mask and 4 != 0) Stroke.DefaultCap else when (cap) {
                1 -> StrokeCap.Round
                2 -> StrokeCap.Square
                else -> StrokeCap.Butt
            },
            join = if (mask and 8 != 0) Stroke.DefaultJoin else when (join) {
                1 -> StrokeJoin.Round
                2 -> StrokeJoin.Bevel
                else -> StrokeJoin.Miter
            },
            pathEffect = if (mask and 16 != 0) null else pathEffect,
        )
}
