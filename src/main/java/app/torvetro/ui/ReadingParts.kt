package app.torvetro.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bolt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** How a reading chip (DisplayLambda) draws: its icon's size in design units. */
class Reading(val sizeDp: Int)

/** The reading chip's figures: tabular digits at 22 design units, weight 500, in the palette colour [color]. */
fun metricTextStyle(color: Long): TextStyle =
    BatteryScreens.tabularTextStyle(0f, 22, 500).copy(color = Color(color.toULong()))

/** The metric row ([drawMetricRow] of [title] and [percent]) with a charging bolt while [charging]. */
@Composable
fun drawMetricRow(scope: RowScope, percent: Double, title: String, charging: Boolean) {
    scope.drawMetricRow(title, percent)
    if (charging) {
        androidx.compose.material3.Icon(
            Icons.Outlined.Bolt,
            contentDescription = null,
            modifier = Modifier.size((24 / 1.5f).dp),
            tint = LocalAppColors.current.good,
        )
    }
}
