package app.paint.factory

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/** StrokeJoin and StrokeCap (value classes) under the name their callers use: comparison with a raw value. */
object ColorFactory {
    // In the order of their raw values.
    private val JOINS = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)
    private val CAPS = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)

    @JvmStatic
    fun isJoin(join: StrokeJoin, other: Int): Boolean = join == JOINS[other]

    @JvmStatic
    fun isCap(cap: StrokeCap, other: Int): Boolean = cap == CAPS[other]
}
