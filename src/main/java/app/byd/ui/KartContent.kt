/*
 * Shows a header row with a caption and the speed, power, gas and brake values, then either a
 * drawn chart area or a centered caption in the remaining height. The chart is shown only when the
 * entries contain movement. The companion functions turn a series of trace points into a stroked
 * path. Each point's x position is its time offset within a 20-second window that ends at
 * `startTime`.
 */
package app.byd.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.input.localize
import app.recording.AppScreenFunctions
import app.trip.TracePoint
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.DashboardComponents

class KartContent(
    private val entries: List<TracePoint>,
    private val startTime: Long,
    private val brake: Long,
    private val gas: Long,
    private val power: Long,
    private val speed: Long,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                val s1 = localize("sr.son20")
                val l1: TextStyle = DashboardComponents.smallTextStyle
                Text(text = s1, modifier = Modifier.weight(1.0f, true), style = l1)
                val s2 = localize("sr.hiz")
                AppScreenFunctions.StatRow(speed, s2)
                val s3 = localize("sr.guc")
                AppScreenFunctions.StatRow(power, s3)
                val s4 = localize("sr.gaz")
                AppScreenFunctions.StatRow(gas, s4)
                val s5 = localize("sr.fren")
                AppScreenFunctions.StatRow(brake, s5)
            }

            val q4 = Modifier.fillMaxWidth().weight(1.0f)
            // A speed above 0.5 in any entry selects the chart; entries whose speed is null count
            // as 0.0, so a list of only null or low speeds shows the caption.
            if (entries.any { (it.speed ?: 0.0) > 0.5 }) {
                // The session is rebuilt only when one of these keys changes, so recomposition
                // with the same data reuses the same object.
                val c = remember(entries, startTime, brake, gas, power, speed) {
                    CaptureSession(startTime, entries, gas, power, speed, brake, 0)
                }
                ComponentUtils.drawBox(q4, c)
            } else {
                Box(modifier = q4, contentAlignment = Alignment.Center) {
                    val s6 = localize("sr.surusteHesaplanir")
                    val l2: TextStyle = DashboardComponents.captionTextStyle
                    Text(text = s6, style = l2)
                }
            }
        }
    }

    companion object {
        /**
         * Each non-null value is clamped to 0..1 and plotted from the bottom up. A null value ends
         * the current segment, so gaps in the data appear as breaks instead of straight bridging
         * lines.
         */
        fun drawSeries(
            height: Float,
            width: Float,
            strokeWidth: Float,
            startTime: Long,
            color: Color,
            valueOf: Function1<TracePoint, Double?>,
            drawScope: DrawScope,
            points: List<TracePoint>,
        ) {
            val path = Path()
            var started = false
            for (point in points) {
                val d = valueOf(point)
                if (d == null) {
                    // a missing value breaks the line; the next point starts a new segment
                    started = false
                    continue
                }
                val d1 = height.toDouble()
                // The y position is inverted so that 1.0 reaches the top. For example, with a
                // height of 200 a value of 0.25 gives 150, and a value of 1.5 is clamped to 1.0
                // and gives 0.
                val f3 = (d1 - d.coerceIn(0.0, 1.0) * d1).toFloat()
                if (started) {
                    path.lineTo(timeToX(startTime, width, point.timeMs), f3)
                } else {
                    path.moveTo(timeToX(startTime, width, point.timeMs), f3)
                }
                started = true
            }
            drawScope.drawPath(path = path, color = color, style = Stroke(width = strokeWidth, cap = StrokeCap.Round))
        }

        /**
         * `startTime` maps to the right edge, and every 20000 ms earlier moves one full width to
         * the left. For example, with a width of 1000 a point 5000 ms before `startTime` lands at
         * 750. Points older than 20 s get a negative x, and points after `startTime` land past
         * `width`.
         */
        fun timeToX(startTime: Long, width: Float, timeMs: Long): Float {
            return width - (startTime - timeMs).toFloat() / 20000L * width
        }
    }
}
