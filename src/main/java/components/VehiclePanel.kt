package components

import androidx.compose.runtime.Composable
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.ui.showLocationList

/**
 * The safe places panel ("gy.baslik"), the sentry settings' "gy.gir" row: the map of the saved
 * places beside their list, where places are added, moved, edited and deleted.
 */
@Composable
fun VehiclePanel(holder: ScreenState, onDismiss: () -> Unit) {
    GenisPanel(localize("gy.baslik"), onDismiss) {
        showLocationList()
    }
}
