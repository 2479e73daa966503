package app.settings

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate

/** Draws a [PainterState] sliding across its area. */
object PainterDrawing {
    /**
     * Draws [state]'s picture over the whole area, moved sideways between the two width fractions of [pair]
     * (from, to) by [progress] (0 at the first, 1 at the second) and faded to the alpha [fade].
     * Example: pair (1, 0) at progress 0.25 puts the picture three quarters of the width to the right.
     */
    fun draw(scope: DrawScope, state: PainterState, progress: Float, pair: Pair<*, *>, fade: Float) {
        val from = (pair.first as Number).toFloat()
        val to = (pair.second as Number).toFloat()
        val dx = (from + (to - from) * progress) * scope.size.width
        scope.translate(left = dx) {
            with(state.painter) { draw(size, fade) }
        }
    }
}
