package app.torvetro.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Lays a section out in its span of the speedometer screen: [span] is (start, size) in px along the
 * width side by side, along the height when [stacked]. The section gets the span's size and the full
 * other side ([heightPx] or [widthPx]) and is placed at the span's start; no span gives it no size.
 */
class SpanLayout(
    private val span: Pair<Float, Float>?,
    private val heightPx: Int,
    private val stacked: Boolean,
    private val widthPx: Int,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val start = span?.first?.roundToInt() ?: 0
        val size = span?.second?.roundToInt()?.coerceAtLeast(0) ?: 0
        val placeable = measurable.measure(
            if (stacked) Constraints.fixed(widthPx, size) else Constraints.fixed(size, heightPx)
        )
        return scope.layout(widthPx, heightPx) {
            if (stacked) placeable.place(0, start) else placeable.place(start, 0)
        }
    }
}
