package app.consumption.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * A reading with a bar (BydScreens.ValueSlider): [title] and [valueText] on one line, the bar filled
 * to [value] (0..1; null draws no bar), the scale labels [min], [mid] and [max] under it and [note]
 * (if any) below. Read-only: nothing is dragged.
 */
@Composable
fun ValueSliderRow(
    value: Float?, title: String, valueText: String, modifier: Modifier,
    min: String, mid: String, max: String, note: String,
) {
    val colors = MaterialTheme.colorScheme
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(title, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            Text(valueText, color = colors.onSurface, style = MaterialTheme.typography.bodyMedium)
        }
        if (value != null) {
            Box(
                Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp))
                    .background(colors.surfaceVariant),
            ) {
                Box(
                    Modifier.fillMaxWidth(value.coerceIn(0f, 1f)).height(6.dp)
                        .clip(RoundedCornerShape(3.dp)).background(colors.primary),
                )
            }
        }
        if (min.isNotEmpty() || mid.isNotEmpty() || max.isNotEmpty()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(min, color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                Text(mid, color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                Text(max, color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            }
        }
        if (note.isNotEmpty()) {
            Text(note, color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
        }
    }
}
