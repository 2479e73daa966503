package app.byd.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.recording.AppScreenFunctions
import app.torvetro.ui2.DashboardComponents
import app.trip.TracePoint
import kotlin.math.abs

/** Packed ARGB colour (Color.value) as a Color. */
internal fun packedColor(value: Long): Color = Color(value.toULong())

/** A legend entry of the live chart (KartContent): a dot in the series [color] and its [label]. */
@Composable
fun AppScreenFunctions.StatRow(color: Long, label: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(10.dp).background(packedColor(color), CircleShape))
        Text(text = label, style = DashboardComponents.smallTextStyle, maxLines = 1)
    }
}

/**
 * The live chart of the last 20 s of [entries] (KartContent, kind 0): speed over the window's top
 * speed, power over its largest absolute power, accelerator pedal (0..100 %) and brake (0, 1 light,
 * 2+ full), each a line in its colour (packed Color values), [startTime] at the right edge.
 */
class CaptureSession(
    private val startTime: Long,
    private val entries: List<TracePoint>,
    private val gasColor: Long,
    private val powerColor: Long,
    private val speedColor: Long,
    private val brakeColor: Long,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val height = scope.size.height
        val width = scope.size.width
        val stroke = with(scope) { 2.dp.toPx() }
        val maxSpeed = entries.maxOfOrNull { it.speed ?: 0.0 }?.coerceAtLeast(1.0) ?: 1.0
        val maxPower = entries.maxOfOrNull { abs(it.power ?: 0.0) }?.coerceAtLeast(1.0) ?: 1.0
        KartContent.drawSeries(height, width, stroke, startTime, packedColor(brakeColor),
            { p: TracePoint -> (p.intensity.coerceIn(0, 2) / 2.0) }, scope, entries)
        KartContent.drawSeries(height, width, stroke, startTime, packedColor(gasColor),
            { p: TracePoint -> p.gas / 100 }, scope, entries)
        KartContent.drawSeries(height, width, stroke, startTime, packedColor(powerColor),
            { p: TracePoint -> p.power?.let { abs(it) / maxPower } }, scope, entries)
        KartContent.drawSeries(height, width, stroke, startTime, packedColor(speedColor),
            { p: TracePoint -> p.speed?.let { it / maxSpeed } }, scope, entries)
    }
}
