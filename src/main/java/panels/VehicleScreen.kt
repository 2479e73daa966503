package panels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.climate.theme.DashboardViewModel
import app.climate.theme.ScreenState
import app.commands.DashboardTabScreen
import app.recording.ContentLocal
import app.recording.DashcamManager
import app.recording.RecordingPolicy
import app.torvetro.ui.LocalAppColors
import app.trip.AppPreferences
import app.ui2.CameraPanel
import kotlinx.coroutines.flow.StateFlow

/** The sentry's cameras in the order of their bits in the detection settings (on, arka, sol, sag). */
private val KAMERALAR = listOf("ON", "ARKA", "SOL", "SAG")

/** [flow]'s value as a state the tab may hold, kept in step while the tab is shown. */
@Composable
private fun <T> heldState(flow: StateFlow<T>): MutableState<T> {
    val state = remember(flow) { mutableStateOf(flow.value) }
    LaunchedEffect(flow) { flow.collect { state.value = it } }
    return state
}

/**
 * The GUVENLIK tab: the security tab ([DashboardTabScreen]) over the sentry's status and cameras,
 * the recording plan, the dashcam's status and storage, and what its tiles and buttons do
 * ([DashboardViewModel] on [controller]); its "watch live" button opens the camera panel (as the dock's camera tile).
 */
@Composable
fun VehicleScreen(controller: ScreenState) {
    val context = LocalContext.current
    val viewModel = remember(context, controller) { DashboardViewModel(context, controller) }
    // The preferences are read again after a tile flipped a switch, so the tab draws the new state.
    val preferences = remember(context, viewModel.changes.intValue) { AppPreferences(context) }
    val live = remember { mutableStateOf(false) }
    val cameras = remember(context) {
        val mask = ContentLocal.load(context).cameras
        KAMERALAR.filterIndexed { i, _ -> mask and (1 shl i) != 0 }.toSet()
    }
    DashboardTabScreen(
        viewModel,
        cameras,
        LocalAppColors.current,
        heldState(ContentLocal.statusHolder),
        preferences,
        context,
        heldState(RecordingPolicy.policyState),
        heldState(DashcamManager.statusFlow),
        remember { mutableStateOf<Any?>(null) },
        remember { mutableStateOf<Any?>(null) },
        heldState(DashcamManager.statusFlow),
        heldState(DashcamManager.settings),
        live,
    )
    if (live.value) CameraPanel { live.value = false }
}
