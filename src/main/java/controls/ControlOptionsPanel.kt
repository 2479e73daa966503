package controls

import androidx.compose.runtime.Composable
import app.climate.theme.ScreenState
import app.commands.showWindowsCard

/**
 * The windows panel (the extra car-control card, "ya.camlar"): window positions and the open /
 * close commands; its close button dismisses the panel.
 */
@Composable
fun ControlOptionsPanel(holder: ScreenState, onDismiss: () -> Unit) {
    showWindowsCard(holder, onDismiss)
}
