/*
 * Renders one compact metric row as a composable and picks its layout from an integer kind. The
 * first constructor stores a color scheme and a Reading for the temperature variants. The second
 * stores a title and an optional car snapshot and fixes kind at 2. Because items and segmentKind
 * are untyped, invoke casts them back according to kind.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.climate.theme.AppIcons
import app.dimens.scaledSize
import app.format.celsius
import app.trip.CarSnapshot

class DisplayLambda private constructor(
    val kind: Int,
    val value: Double,
    val items: Any?,
    val segmentKind: Any?
) {
    /**
     * Pass kind 0 or 1 here, because any other kind sends invoke to the branch that casts items to
     * String.
     */
    constructor(main: CamColorScheme, segment: Reading, value: Double, kind: Int) : this(kind, value, main, segment)
    constructor(value: Double, title: String, segment: CarSnapshot?) : this(2, value, title, segment)

    @Composable
    operator fun invoke(
        span: RowScope
    ) {
        when (kind) {
            0 -> {
                val c = items as CamColorScheme
                Icon(AppIcons.thermometer, contentDescription = null, modifier = scaledSize((segmentKind as Reading).sizeDp, 1.5f, Modifier), tint = c.foreground)
                Text("${value.celsius()}°", maxLines = 1, style = metricTextStyle(c.foreground))
            }
            1 -> {
                val c = items as CamColorScheme
                val icon = if (c.daytime) AppIcons.day else AppIcons.night
                Icon(icon, contentDescription = null, modifier = scaledSize((segmentKind as Reading).sizeDp, 1.5f, Modifier), tint = c.foreground)
                Text("${value.celsius()}°", maxLines = 1, style = metricTextStyle(c.foreground))
            }
            else -> {
                val state = segmentKind as CarSnapshot?
                val charging = state?.isChargingPowerActive() == true
                drawMetricRow(span, value, items as String, charging)
            }
        }
    }
}
