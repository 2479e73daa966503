package app.torvetro.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.climate.theme.ScreenState
import app.climate.theme.sdp
import dashboard.DriveGear
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The new home's own pane (the split screen's host area, [HostContent]): the cards of the home layout
 * ([DriveSettingsStore], [Layout2.getItems]) for the drive mode, each in its cells of the 12 × 6 grid
 * ([BoardUtils.overlaps]), drawn by its kind ([CardLauncherEffect] → [renderTile]). The drive mode follows the
 * car while the layout's "oto" is on, as the split screen picks it (CockpitScreen). While a climate card is on the
 * board its page state is read from the car ([ClimateStateLoader]) on each new reading.
 */
@Composable
fun HomeBoard(state: ScreenState) {
    val context = LocalContext.current
    val layout = DriveSettingsStore.settingsState.value
    val gear = DriveGear.fromSnapshot(state.rawValue())
    val places = layout.getItems(if (layout.auto) ActionHelper.findByKip(gear) else DriveMode.PARK)
    val page = remember { PageStateHolder() }
    val snapshot = state.currentValue()
    if (places.any { it.type == AutomationMode.KLIMA }) {
        LaunchedEffect(page, snapshot) { withContext(Dispatchers.IO) { ClimateStateLoader(context, page).invoke() } }
    }
    BoxWithConstraints(Modifier.fillMaxSize().padding(8.sdp)) {
        val cellWidth = maxWidth / 12
        val cellHeight = maxHeight / 6
        for (place in places) {
            key(place) {
                val box = Modifier
                    .offset(cellWidth * (place.column - 1), cellHeight * (place.row - 1))
                    .size(cellWidth * place.width, cellHeight * place.height)
                    .padding(8.sdp)
                CardLauncherEffect(place, state, snapshot, gear, null, page, { _: Any? -> }, box, { _: Any? -> }).invoke(currentComposer, 0)
            }
        }
    }
}
