package panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.climate.theme.Screen
import app.climate.theme.ScreenState
import app.commands.DoorsAndLightsCard
import app.input.localize
import components.TabPage
import components.TabRow

/**
 * The GUVENLIK tab: the car's lock state from the live reading ("ota.getLFDoorLockState": 2 locked,
 * 1 unlocked, else unreadable) with the lock / unlock commands of [ScreenState], and the doors and
 * lights card.
 */
@Composable
fun VehicleScreen(controller: ScreenState) {
    val context = LocalContext.current
    val lockState = controller.currentValue()?.readValue("ota.getLFDoorLockState")
    val lockText = when (lockState) {
        2.0 -> localize("yko.kilitli")
        1.0 -> localize("yko.kilitAcik")
        else -> localize("yko.kilitOkunamadi")
    }
    TabPage(Screen.GUVENLIK.title, null) {
        TabRow(localize("yko.kilit"), lockText)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp)) {
            Button({ controller.lock(context) }, Modifier.weight(1f)) { Text(localize("yko.kilitle")) }
            Button({ controller.unlock(context) }, Modifier.weight(1f)) { Text(localize("yko.kilidiAc")) }
        }
        DoorsAndLightsCard(controller)
    }
}
