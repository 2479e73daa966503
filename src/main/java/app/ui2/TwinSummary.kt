package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.torvetro.ui2.VehicleUiHelpers
import app.trip.DigitalTwin

/**
 * Doors, trunk and windows of the digital twin, one row each. A group reads open if any member is
 * open, closed if all are read closed, unknown otherwise (as the window card does).
 */
@Composable
fun TwinSummary(twin: DigitalTwin, colors: CarColorPalette) {
    val doors = twin.doors.take(4)
    val doorsOpen = when {
        doors.any { it == true } -> true
        doors.all { it == false } -> false
        else -> null
    }
    val trunkOpen = twin.doors.getOrNull(5)
    val windowsOpen = when {
        twin.windows.any { (it ?: 0) > 0 } -> true
        twin.windows.all { it == 0 } -> false
        else -> null
    }
    for ((key, state) in listOf("ya.kapilar" to doorsOpen, "ya.bagaj" to trunkOpen, "ya.camlar" to windowsOpen)) {
        Row(Modifier.fillMaxWidth()) {
            Text(localize(key), Modifier.weight(1.0f), style = TextStyles2.label.copy(color = colors.textMuted))
            Text(VehicleUiHelpers.formatOnOffState(state), style = TextStyles2.label.copy(color = colors.text))
        }
    }
}
