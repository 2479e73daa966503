/*
 * Shows one row of zoom controls. Minus and plus each ask scale.step for the next zoom from level
 * and the current zoom, with direction -1 or 1, and pass the result to onZoomChange. No zoom state
 * is held here, so the caller must feed the new zoom back in.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import numbers.formatNumber
import app.climate.theme.sdp
import kotlin.math.roundToInt

/**
 * Yakınlaşma kontrolleri: eksi ve artı düğmeleri arasında yüzde değeri.
 */
@Composable
internal fun ZoomControls(
    onZoomChange: (Float) -> Unit,
    scale: ZoomScale,
    level: Int,
    zoom: Float,
    pal: Palet,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StepButton(
            label = "−",
            icon = null,
            onClick = { onZoomChange(scale.step(level, zoom, -1)) },
        )
        // The zoom is shown as a whole percent: 1.234 becomes 123.4 and rounds to 123, with no
        // percent sign added here.
        Text(
            text = formatNumber(0, (100 * zoom).roundToInt().toDouble()),
            maxLines = 1,
            style = appTextStyle(20, 500).copy(color = pal.text),
        )
        StepButton(
            label = "+",
            icon = null,
            onClick = { onZoomChange(scale.step(level, zoom, 1)) },
        )
    }
}
