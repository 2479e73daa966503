package app.torvetro.trips

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.torvetro.data.TripRecord
import app.torvetro.model.Vehicle

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object TripViews {
    /** Summary line of one trip: the car, then distance, duration (minutes) and consumption. */
    @JvmStatic
    @Composable
    fun tripSummary(trip: TripRecord, vehicle: Vehicle, modifier: Modifier) {
        Column(modifier.padding(12.dp)) {
            Text(vehicle.name, fontSize = 14.sp, maxLines = 1)
            Text(summaryText(trip), fontSize = 17.sp, maxLines = 1)
        }
    }

    /** "12.3 km · 25 min · 15.2 kWh/100 km" (no consumption for a trip with no distance). */
    @JvmStatic
    fun summaryText(trip: TripRecord): String {
        val c = trip.consumption
        return "%.1f km · %d min".format(trip.distanceKm, trip.durationMs / 60_000) +
            (if (c != null) " · %.1f kWh/100 km".format(c) else "")
    }
}
