package app.vehicle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.AppLanguages
import app.torvetro.data.TripRecord
import app.torvetro.state.ListState
import app.torvetro.trips.TripViews
import app.torvetro.widgets.ChartRange
import java.text.DateFormat
import java.util.Date

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object VehicleScreens {
    /**
     * A trip's detail: start and end time, the summary line, and the share of [range] the trip
     * took (e.g. a 6 h trip in a DAY range gives 25 %).
     */
    @JvmStatic
    @Composable
    fun tripDetail(trip: TripRecord, range: ChartRange, modifier: Modifier) {
        val format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        Column(modifier.padding(16.dp)) {
            Text(format.format(Date(trip.startMs)) + " – " + format.format(Date(trip.endMs)), fontSize = 15.sp, maxLines = 1)
            Text(TripViews.summaryText(trip), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
            Text(AppLanguages.formatPercent(0, (trip.durationMs * 100 / range.millis).coerceIn(0, 100).toDouble()), fontSize = 13.sp)
        }
    }

    /** The record list: one row per record (a trip by its summary line), the selected one bold; a click selects it. */
    @JvmStatic
    @Composable
    fun recordList(records: List<*>, state: ListState, modifier: Modifier) {
        Column(modifier) {
            records.forEachIndexed { index, record ->
                Text(
                    if (record is TripRecord) TripViews.summaryText(record) else record.toString(),
                    Modifier.fillMaxWidth().clickable(role = Role.Button) { state.selected = index }.padding(horizontal = 16.dp, vertical = 10.dp),
                    fontSize = 16.sp,
                    fontWeight = if (index == state.selected) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 1,
                )
            }
        }
    }
}
