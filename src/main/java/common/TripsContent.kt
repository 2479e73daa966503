package common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.consumption.ui.BydScreens
import app.torvetro.ui2.composeWith
import app.trip.Trip
import components.TabRow
import components.UiUtils
import text.Strings
import theme.VehicleModel
import vehicle.TripStore
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The trips tab's rows: the trips of [store] (newest first; [tripsState] holds the
 * list once read) whose text contains [filter], one row per trip (day and time, distance, duration, consumption).
 */
class TripsContent(
    private val model: VehicleModel,
    private val gaugeValue: Double?,
    private val store: TripStore,
    private val filter: String?,
    private val tripsState: MutableState<Any?>,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeWith(composer) {
            val trips = (store.summary.value).sortedByDescending { it.baslangicMs }
            tripsState.value = trips
            val format = SimpleDateFormat("d MMM", app.i18n.AppLanguages.current.locale)
            val shown = trips.filter { filter.isNullOrBlank() || rowText(format, it).contains(filter, ignoreCase = true) }
            if (shown.isEmpty()) TabRow(Strings.get("yb.yok"), "")
            for (trip in shown) {
                TabRow(format.format(Date(trip.baslangicMs)) + " " + BydScreens.formatClock(trip.baslangicMs), details(trip))
            }
        }
    }

    private fun rowText(format: SimpleDateFormat, trip: Trip): String =
        format.format(Date(trip.baslangicMs)) + " " + details(trip)

    private fun details(trip: Trip): String = listOfNotNull(
        BydScreens.formatDistance(1, trip.mesafeKm),
        UiUtils.formatDuration(trip.sureMs),
        trip.ortalamaTuketim?.let { BydScreens.formatConsumption(it) + " " + BydScreens.consumptionUnit() },
    ).joinToString(" \u00b7 ")
}
