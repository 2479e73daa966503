package app.torvetro.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.torvetro.data.Measurement
import app.torvetro.data.TripRecord
import app.torvetro.model.Vehicle

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object ControlPanels {
    /**
     * A labelled text input: every edit is kept, and handed to [onValueChange] only when [isValid]
     * accepts it (an invalid entry stays shown but is not applied).
     */
    @JvmStatic
    @Composable
    fun labeledControl(label: String, onValueChange: (String) -> Unit, isValid: (String) -> Boolean) {
        var text by remember { mutableStateOf("") }
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                if (isValid(it)) onValueChange(it)
            },
            label = { Text(label) },
            isError = text.isNotEmpty() && !isValid(text),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /** A car's panel: its name; a click chooses it ([onSelect]). */
    @JvmStatic
    @Composable
    fun vehiclePanel(vehicle: Vehicle, onSelect: (Vehicle) -> Unit, modifier: Modifier) {
        Column(modifier.clickable(role = Role.Button) { onSelect(vehicle) }.padding(12.dp)) {
            Text(vehicle.name, fontSize = 18.sp, maxLines = 1)
        }
    }

    /** A reading with the trip it belongs to: the reading, then the trip's distance and consumption. */
    @JvmStatic
    @Composable
    fun statusPanel(measurement: Measurement, trip: TripRecord, modifier: Modifier) {
        Column(modifier.padding(12.dp)) {
            Text(measurement.label, fontSize = 14.sp, maxLines = 1)
            Text(measurement.display(), fontSize = 22.sp, maxLines = 1)
            val consumption = trip.consumption
            Text(
                "%.1f km".format(trip.distanceKm) + (if (consumption != null) " · %.1f kWh/100 km".format(consumption) else ""),
                fontSize = 13.sp,
                maxLines = 1,
            )
        }
    }
}
