package app.dashboard

import kotlin.math.roundToInt

class MeasureLayout(private val left: Float, private val top: Float, private val right: Float, private val bottom: Float, private val maxWidth: Float?) : Function3<s0.H_2, s0.E, P0.a_2, Any> {
    override fun invoke(scope: s0.H_2, measured: s0.E, constraints: P0.a_2): Any {
        val maxWidth = maxWidth
        // maxWidth is rounded to whole pixels. Null leaves the width bounded only by
        // Integer.MAX_VALUE.
        val placeable = measured.d(L2.a7.d(maxWidth?.roundToInt() ?: Integer.MAX_VALUE, 0, 13))
        val placer = LayoutPlacer(placeable, left, top, right, bottom)
        return scope.G0(0, 0, emptyMap(), placer)
    }
}
