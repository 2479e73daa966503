package app.torvetro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.foundation.LayoutScope
import app.torvetro.data.Measurement
import app.torvetro.model.Vehicle

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object ScopedCards {
    /** A car's card taking [scope]'s share of its row: the car's name over one reading. */
    @JvmStatic
    @Composable
    fun vehicleCard(scope: LayoutScope, vehicle: Vehicle, measurement: Measurement) {
        with(scope.row) {
            Column(Modifier.weight(scope.weight).padding(12.dp)) {
                Text(vehicle.name, fontSize = 16.sp, maxLines = 1)
                Text(measurement.label, fontSize = 13.sp, maxLines = 1)
                Text(measurement.display(), fontSize = 22.sp, maxLines = 1)
            }
        }
    }
}
