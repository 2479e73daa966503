package app.drawing

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/** drawscope.Stroke with its cap and join given as their raw values (cap 0 Butt, 1 Round, 2 Square; join 0 Miter, 1 Round, 2 Bevel). */
fun StrokeStyle(width: Float = 0.0f, cap: Int = 0, join: Int = 0): Stroke = Stroke(
    width = width,
    cap = when (cap) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    },
    join = when (join) {
        1 -> StrokeJoin.Round
        2 -> StrokeJoin.Bevel
        else -> StrokeJoin.Miter
    },
)
