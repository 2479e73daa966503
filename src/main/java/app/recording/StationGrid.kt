package app.recording

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cache2.Station
import app.cache2.rangeText
import app.climate.theme.TextStyles2
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.stationDetails
import app.torvetro.ui.stationPriceNote
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith

/** Nearby charging stations laid out as grid cells. */
object StationGrid {
    /** One station as a grid cell: name, distance, sockets and price note; a tap runs [onClick]. */
    @Composable
    @JvmName("StationCellContent")
    fun StationCell(station: Station, now: Long, onClick: () -> Unit) {
        val colors = LocalAppColors.current
        Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding((12 / 1.5f).dp)) {
            Text(station.displayName(), maxLines = 1, overflow = TextOverflow.Ellipsis, style = textStyle(18, 600).copy(color = colors.text))
            Text(rangeText(station.distanceKm), style = textStyle(16, 500).copy(color = colors.text))
            Text(stationDetails(station), maxLines = 2, overflow = TextOverflow.Ellipsis, style = TextStyles2.label.copy(color = colors.textMuted))
            stationPriceNote(station, now)?.let {
                Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles2.caption.copy(color = colors.textMuted))
            }
        }
    }

    /** [StationCell] in the compiled form (ListItemSlot). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun StationCell(station: Station, now: Long, onClick: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) { StationCell(station, now, onClick) }

    /** One station on its own, with no tap action (ComposeDispatchLambda kind 15, through MathUtils.drawStation). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun drawStation(station: Station, composer: Composer, changed: Int) =
        composeWith(composer) { StationCell(station, System.currentTimeMillis()) {} }
}
