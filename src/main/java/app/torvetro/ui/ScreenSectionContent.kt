/*
 * Composable that looks up the signals for a place's type, remembers statistics for them from the
 * vehicle store, and passes them on to ConnectionPanel along with the other fields and two
 * remembered callbacks. Mode 0 selects the values 19 and 0 for those callbacks, and any other mode
 * selects 21 and 1.
 */
package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dashboard.DashboardSettings
import app.climate.theme.ScreenState
import app.dashboard.KadranColors

// Connection panel for one place, with statistics for the signals of its type.
class ScreenSectionContent(
    private val vehicleStore: ScreenState?,
    private val settings: DashboardSettings?,
    private val content: ISection?,
    private val pageState: RecordingSession?,
    private val onAction: (Any?, Any?) -> Unit,
    private val state: MutableState<Any?>,
    private val mode: Int
) {
    @Composable
    operator fun invoke(place: Place, modifier: Modifier) {
        val onAction = onAction
        val state = state
        val signalsFor = SignalFilter.signalsFor(place.type)
        val statistics = rememberStatistics(vehicleStore, signalsFor)
        // Remembered without keys, so the KadranColors built in the first composition keeps its
        // state and number even if they change later.
        val remember = remember { KadranColors(state, if (mode == 0) 19 else 21) }
        // Rebuilt whenever onAction or the place changes.
        val remember2 = remember(onAction, place) { StringActionLambda2(onAction, place, if (mode == 0) 0 else 1) }
        ConnectionPanel(
            place,
            vehicleStore,
            statistics,
            settings,
            content,
            pageState,
            remember,
            modifier,
            remember2
        )
    }
}
