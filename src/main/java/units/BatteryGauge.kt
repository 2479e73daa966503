package units

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.climate.theme.danger
import app.climate.theme.surface2
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.warning
import app.torvetro.ui.LocalAppColors
import ui.AppTypography

/**
 * The round battery gauge: a 270° ring filled to [level] (0..1; warning colour under 20 %, danger under 10 %), the
 * range [value] and [unit] in the middle, [title] above, [detail] and [note] below, and the charge [percent].
 */
@Composable
fun BatteryGauge(
    level: Float?,
    value: String,
    unit: String,
    modifier: Modifier,
    title: String,
    detail: String?,
    note: String?,
    percent: String?
) {
    val palette = LocalAppColors.current
    val fill = when {
        level == null -> palette.textMuted
        level < 0.1f -> palette.danger
        level < 0.2f -> palette.warning
        else -> palette.accent
    }
    val track = palette.surface2
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            val width = size.minDimension * 0.06f
            val inset = width / 2
            val arc = Size(size.minDimension - width, size.minDimension - width)
            val topLeft = Offset((size.width - arc.width) / 2, (size.height - arc.height) / 2 + 0f * inset)
            drawArc(track, 135f, 270f, false, topLeft, arc, style = Stroke(width, cap = StrokeCap.Round))
            if (level != null && level > 0f) {
                drawArc(fill, 135f, 270f * level.coerceIn(0f, 1f), false, topLeft, arc, style = Stroke(width, cap = StrokeCap.Round))
            }
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy((4 / 1.5f).dp)) {
            Text(title, maxLines = 1, style = AppTypography.label.copy(color = palette.textMuted))
            Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
                Text(value, maxLines = 1, style = AppTypography.style(-0.03f, 120, 640).copy(color = palette.text))
                Text(unit, maxLines = 1, style = AppTypography.style(0f, 40, 550).copy(color = palette.textMuted))
            }
            detail?.let { Text(it, maxLines = 1, style = AppTypography.label.copy(color = palette.text)) }
            note?.let { Text(it, maxLines = 2, textAlign = TextAlign.Center, style = AppTypography.label.copy(color = palette.textMuted)) }
            percent?.let { Text(it, maxLines = 1, style = AppTypography.style(0f, 34, 600).copy(color = fill)) }
        }
    }
}
