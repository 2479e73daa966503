/*
 * Acts as a draw function for a DrawScope. Each JSON segment's bas and son times are clamped to
 * the range, scaled to the canvas width and drawn as a full-height rectangle, using the color at
 * the same index.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import org.json.JSONObject

/** Draws each segment as a bar across the time range [rangeStart]..[rangeEnd]. */
class TimelineBarsDrawer(
    private val segments: ArrayList<JSONObject>,
    private val rangeStart: Long,
    private val rangeEnd: Long,
    private val colors: ArrayList<Color>,
) : (DrawScope) -> Unit {
    override fun invoke(d: DrawScope) {
        for ((i, x) in segments.withIndex()) {
            val span = (rangeEnd - rangeStart).toFloat()
            // Example: range 100..200, bas 50 and son 150 on a 400-wide canvas give f 0, left 0
            // and right 200.
            val f = (maxOf(rangeStart, x.optLong("bas")) - rangeStart).toFloat() / span
            val left = d.size.width * f
            val right = d.size.width * ((minOf(
                rangeEnd,
                x.optLong("son"),
            ) - rangeStart) / span)
            // Segments without visible length are skipped
            if (right > left) {
                d.drawRect(
                    colors[i],
                    Offset(left, 0.0F),
                    Size(right - left, d.size.height),
                )
            }
        }
    }
}
