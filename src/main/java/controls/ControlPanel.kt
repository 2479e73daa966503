package controls

import androidx.compose.runtime.Composable
import app.climate.theme.ScreenState
import app.commands.showClimateCard

/**
 * The climate control panel (the primary car-control card, "ya.klima"): on/off, target
 * temperature and fan; its close button dismisses the panel.
 */
@Composable
fun ControlPanel(holder: ScreenState, onDismiss: () -> Unit) {
    showClimateCard(holder, onDismiss)
}
