package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cache2.Station
import app.cache2.mergePlugs
import app.cache2.plugLabel
import app.cache2.rangeText
import app.cache2.sourceText
import app.climate.theme.TextStyles2
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.recording.StationGrid
import app.recording.openStationDirections
import app.torvetro.ui2.composeWith

/** A tap on a nearby charging station (row kind 0, grid cell kind 1): its directions in the preferred navigation app. */
class ItemAction(private val context: Context, private val station: Station, private val kind: Int) : () -> Unit {
    override fun invoke() {
        openStationDirections(context, station)
    }
}

/** The station's sockets (merged, strongest first) and whether charging is paid; "yk.soketYok" without sockets. */
internal fun stationDetails(station: Station): String {
    val plugs = mergePlugs(station.plugs).joinToString(" · ") { plugLabel(it) }.ifEmpty { localize("yk.soketYok") }
    val paid = station.paidOnly?.let { localize(if (it) "yk.ucretli" else "yk.ucretsiz") }
    return listOfNotNull(plugs, paid).joinToString(" · ")
}

/** The first price note of the station with its source and age at [now]; null without prices. */
internal fun stationPriceNote(station: Station, now: Long): String? =
    station.prices.firstOrNull()?.let { p -> listOfNotNull(p.text, sourceText(p, now)).joinToString(" · ") }

/** One nearby charging station as a full-width row: name, sockets, price note, and the distance on the right. */
@Composable
fun StationRow(station: Station, now: Long, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = (12 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(station.displayName(), maxLines = 1, overflow = TextOverflow.Ellipsis, style = textStyle(18, 600).copy(color = colors.text))
            Text(stationDetails(station), maxLines = 2, overflow = TextOverflow.Ellipsis, style = TextStyles2.label.copy(color = colors.textMuted))
            stationPriceNote(station, now)?.let {
                Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles2.caption.copy(color = colors.textMuted))
            }
        }
        Text(rangeText(station.distanceKm), style = textStyle(18, 600).copy(color = colors.text))
    }
}

/** [StationRow] in the compiled form (ListItemSlot kind 0). */
@Suppress("UNUSED_PARAMETER")
fun ActionHelper.StationRow(station: Station, now: Long, onClick: () -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) { app.torvetro.ui.StationRow(station, now, onClick) }

/** A nearby station in the lazy list (LazyListContent): a full row when [wide], else a grid cell; a tap opens directions. */
@Composable
fun ChargingListRow(station: Station, now: Long, wide: Boolean, context: Context) {
    val onClick = remember(context, station) { ItemAction(context, station, if (wide) 0 else 1) }
    if (wide) StationRow(station, now, onClick) else StationGrid.StationCell(station, now, onClick)
}
