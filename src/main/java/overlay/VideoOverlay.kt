package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.i18n.AppLanguages
import app.sync.InfoLabelSettings
import app.time.dateTimePattern
import model.OverlayData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The info label over a playing part, from its telemetry at [positionMs]: the same text line the
 * clip copy burns in (GaugeOverlayDrawer: date-time, speed, battery, location, camera, joined by
 * " · "), in the corner and size the label settings name, sized to the video as the drawer sizes
 * it (9 / 11 / 14 per 400 of width). In the "gosterge" style speed and battery go on a second line,
 * as the drawer moves them to its card.
 */
@Composable
fun BoxScope.VideoOverlay(data: OverlayData, settings: InfoLabelSettings, positionMs: Long, startMs: Long, channel: String) {
    val sample = data.sampleAt(positionMs)
    val line = ArrayList<String>()
    val gauges = ArrayList<String>()
    if (settings.showTimestamp) {
        val at = (data.telemetry.timestamp ?: startMs) + maxOf(0L, positionMs / 1000 * 1000)
        line += SimpleDateFormat(dateTimePattern("d MMM", withSeconds = true), AppLanguages.current().locale).format(Date(at))
    }
    val readings = if (settings.style == "gosterge") gauges else line
    if (settings.showSpeed) sample?.b?.let { readings += "${it.roundToInt()} km/h" }
    if (settings.showBattery) sample?.c?.let { readings += AppLanguages.formatPercent(0, it) }
    if (settings.showLocation && sample?.e != null && sample.f != null) {
        line += String.format(Locale.ROOT, "%.5f, %.5f", sample.e, sample.f)
    }
    if (settings.showCamera && channel.isNotEmpty()) line += channel
    val lines = listOf(line, gauges).filter { it.isNotEmpty() }.map { it.joinToString(" · ") }
    if (lines.isEmpty()) return
    val alignment = when (settings.vertical) {
        "ust" -> when (settings.horizontal) { "orta" -> Alignment.TopCenter; "sag" -> Alignment.TopEnd; else -> Alignment.TopStart }
        "orta" -> when (settings.horizontal) { "orta" -> Alignment.Center; "sag" -> Alignment.CenterEnd; else -> Alignment.CenterStart }
        else -> when (settings.horizontal) { "orta" -> Alignment.BottomCenter; "sag" -> Alignment.BottomEnd; else -> Alignment.BottomStart }
    }
    BoxWithConstraints(Modifier.matchParentSize()) {
        val scale = constraints.maxWidth / 400f
        val fontPx = (when (settings.size) { "kucuk" -> 9f; "buyuk" -> 14f; else -> 11f }) * scale
        val density = LocalDensity.current
        val pad = with(density) { (8f * scale).toDp() }
        Column(
            Modifier.align(alignment)
                .padding(pad)
                .clip(RoundedCornerShape(with(density) { (6f * scale).toDp() }))
                .background(Color(0x99000000))
                .padding(horizontal = pad, vertical = pad / 2),
        ) {
            for (text in lines) {
                Text(text, style = TextStyle(color = Color(0xF2FFFFFF), fontSize = with(density) { fontPx.toSp() }, fontWeight = FontWeight(650)))
            }
        }
    }
}
