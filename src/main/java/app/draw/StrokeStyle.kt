package app.draw

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/** Stroke(width, miter, cap, join, pathEffect) with its compiled default mask (a set bit i keeps parameter i's default). */
fun StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke {
    fun set(bit: Int) = mask and (1 shl bit) != 0
    return Stroke(
        width = if (set(0)) 0.0f else width,
        miter = if (set(1)) Stroke.DefaultMiter else miter,
        cap = if (set(2)) Stroke.DefaultCap else when (cap) {
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        },
        join = if (set(3)) Stroke.DefaultJoin else when (join) {
            1 -> StrokeJoin.Round
            2 -> StrokeJoin.Bevel
            else -> StrokeJoin.Miter
        },
        pathEffect = if (set(4)) null else pathEffect,
    )
}
