package controls

import androidx.compose.runtime.Composable
import app.climate.theme.ScreenState
import app.commands.showDoorsCard

/**
 * The doors panel (the secondary car-control card, "yko.kapilar.baslik"): lock state, doors and
 * the trunk; its close button dismisses the panel.
 */
@Composable
fun ControlDetailPanel(holder: ScreenState, onDismiss: () -> Unit) {
    showDoorsCard(holder, onDismiss)
}
